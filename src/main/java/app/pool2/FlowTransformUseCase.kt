/*
 * Turns a state flow of chapters into a flow where each new chapter restarts the work done by a
 * freshly built PoolLivePointFlow.
 */
package app.pool2

import analytics.AnalyticsEvent
import app.model.Chapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformLatest

class FlowTransformUseCase(
    val poolData: PoolDataHolder
) : AnalyticsEvent(0) {

    /**
     * The unchecked cast lets the collector of T be passed where a Chapter? collector is required.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Chapter?> transformFlow(flow: StateFlow<T>, hook: () -> CoroutineScope): Flow<T> =
        flow.transformLatest { PoolLivePointFlow(hook, this@FlowTransformUseCase)(this as FlowCollector<Chapter?>, it) }

}
