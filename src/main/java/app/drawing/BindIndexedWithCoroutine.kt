/*
 * Collects the flow, passing each value with a position taken from the shared counter.
 */
package app.drawing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

public suspend fun <T> Flow<T>.bindIndexedWith(
    counter: Ref.IntRef,
    transform: suspend (T, Int) -> Unit
) {
    this.collect(IndexedCollector(transform, counter))
}
