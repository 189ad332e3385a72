/*
 * Flow body that emits a single null value and then completes.
 */
package feedback

import kotlinx.coroutines.flow.FlowCollector

internal class EditCheckinEmitter : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
