package app.drawing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

public class IndexedCollector<T>(
    public val block: suspend (T, Int) -> Unit,
    public val counter: Ref.IntRef
) : FlowCollector<T> {

    // Passes each value with its position, then moves the counter on.
    override suspend fun emit(value: T) {
        // The index is read before block runs, so indices start at the counter's current value.
        // For example, a counter at 0 gives 0, 1, 2.
        val index = counter.element
        block.invoke(value, index)
        // The counter is not advanced if block throws.
        counter.element = counter.element + 1
    }
}
