/*
 * Emits a chapter point into a collector, either as it stands or through a state flow that merges
 * live connector updates. Connector ids come from the live clusters of a preview point or the live
 * connectors of pool details. When any ids exist and the remote flag is on, the live data comes
 * from poolData.api. Otherwise an empty flow stands in for it.
 */
package app.pool2

import app.drawing.toStateFlow
import app.model.Chapter
import app.model.LiveConnectorClusterModel
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import app.model.PreviewPointModel
import app.session.RemoteConfig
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
        drainer: FlowCollector<Chapter?>,
        point: Chapter?,
    ) {

        // The provider is called again on each invoke, and its scope hosts the state flow built
        // below.
        val area = provider()
        // Only the live kinds contribute ids. For example, two live clusters with 2 and 3 evse ids
        // give 5 ids, while a null point or any other point gives none.
        val connectors = when (point) {
            is PreviewPointModel -> point.connectorGroups.filterIsInstance<LiveConnectorClusterModel>().flatMap { it.evseIds }
            is PoolDetailsModel -> point.connectors.filterIsInstance<LiveConnectorModel>().map { it.evseId }
            else -> emptyList()
        }

        // Without live connectors the point is emitted as it is.
        val storeFlow = if (connectors.isNotEmpty()) {
            val poolData = useCase.poolData
            val liveFlow = if (RemoteConfig.configLazy.value.telreFenEnabled) poolData.api.create(connectors)
            else emptyFlow<Any>()
            LivePointMapFlow(liveFlow, point).toStateFlow(area, point)
        } else MutableStateFlow(point)

        // When there are no connectors, the MutableStateFlow never completes, so emitAll suspends
        // until collection is cancelled.
        drainer.emitAll(storeFlow)
    }
}
