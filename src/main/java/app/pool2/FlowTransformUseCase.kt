package app.pool2

import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformLatest

class FlowTransformUseCase(
    private val repository: PoolDataHolder
) : AnalyticsEvent(0) {

    /**
     * transformLatest cancels the running transform whenever the state flow emits a new value.
     */
    fun transformFlow(flow: StateFlow<UiText>, block: () -> Flow<UiText>?) =
        flow.transformLatest(IconLabelPlaceContent(null, block, this))

}
