package app.pool.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

// Emits true while none of the combined flows holds true.
class AnyTrueFlow(val flows: Array<out Flow<Boolean>>) : Flow<Boolean> {

    /**
     * Nothing is emitted until every flow has emitted at least once. After that, any change
     * re-evaluates the result.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.emitAll(combine(*flows) { then ->
            then.none { it == true }
        })
    }
}
