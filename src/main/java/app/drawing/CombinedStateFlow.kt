/*
 * Merges several flows into one that recomputes a page state each time any of them emits. The
 * emitted trigger values are discarded, and the combiner reads the current value of the six state
 * flows instead.
 */
package app.drawing

import app.pass.menu.PageStateTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform

/**
 * Emits [combiner] applied to the current values of the six state flows
 * whenever any of [flows] emits.
 */
internal class CombinedStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val combiner: PageStateTransform,
    private val flow1: StateFlow<Any?>,
    private val flow2: StateFlow<Any?>,
    private val flow3: StateFlow<Any?>,
    private val flow4: StateFlow<Any?>,
    private val flow5: StateFlow<Any?>,
    private val flow6: StateFlow<Any?>,
) : Flow<Any?> {
    /**
     * Collection is cold, so each collect call starts a new combine over flows and sends results
     * to collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is emitted until every flow in flows has emitted once; after that, each emission
        // from any of them triggers one combiner call.
        combineTransform<Any?, Any?>(*flows) { _ ->
            emit(
                combiner.invoke(
                    flow1.value,
                    flow2.value,
                    flow3.value,
                    flow4.value,
                    flow5.value,
                    flow6.value,
                )
            )
        }.collect(collector)
    }
}
