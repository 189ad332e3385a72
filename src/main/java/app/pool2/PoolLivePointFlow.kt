package app.pool2

import app.flow.toStateFlow
import app.model.ClusterModel
import app.model.LiveConnectorClusterModel
import app.session.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class PoolLivePointFlow(
    private val provider: () -> CoroutineScope,
    private val useCase: FlowTransformUseCase,
) {

    suspend operator fun invoke(
        drainer: FlowCollector<ClusterModel?>,
        point: ClusterModel?,
    ) {

        val area = provider()
        // A null point, or one without live connector clusters, gives an empty connector list.
        val connectors = point?.elements()?.filterIsInstance<LiveConnectorClusterModel>()?.flatMap {
            it.connectors()
        }.orEmpty()

        // Without live connectors the point is emitted as it is.
        val storeFlow = if (connectors.isNotEmpty()) {
            val poolData = useCase.poolData
            // With live status disabled the live flow is empty, so the state flow keeps showing
            // the initial point.
            val liveFlow = if (FeatureFlags.get().liveStatusEnabled) poolData.api.observe(connectors)
            else emptyFlow()
            // The state flow starts from the unmapped point and lives in the scope from the
            // provider.
            LivePointMapFlow(liveFlow, point).toStateFlow(area, point)
        } else MutableStateFlow(point)

        drainer.emitAll(storeFlow)
    }
}
