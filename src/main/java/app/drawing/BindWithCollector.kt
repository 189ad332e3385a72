/*
 * Collector that forwards each emitted value to the suspending block.
 */
package app.drawing

import kotlinx.coroutines.flow.FlowCollector

public class BindWithCollector<T>(public val block: suspend (T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        block.invoke(value)
    }
}
