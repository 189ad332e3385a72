/*
 * Builds RemoteChargeStarterViewModel from three caller-supplied parameters and a
 * PoolDetailsLoader resolved from the scope; PinnedStationsModule registers the shared instance.
 */
package app.di12

import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pool2.PoolDetailsLoader
import starter.RemoteChargeStarterViewModel

/**
 * View model definition for [RemoteChargeStarterViewModel].
 */
class StationViewModelDefinition
    : Function2<Scope, ParametersHolder, RemoteChargeStarterViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RemoteChargeStarterViewModel {
        // Read by position, so the caller must pass the Long identifier, the PoolDetailsModel and
        // the LiveConnectorModel in exactly this order.
        val (identifier: Long, summary: PoolDetailsModel, evses: LiveConnectorModel) =
            parameters
        return RemoteChargeStarterViewModel(
            myIdentifier = identifier,
            myChapterModel = summary,
            myLiveConnectorModel = evses,
            myRepository = scope.get<PoolDetailsLoader>()
        )
    }

    companion object {
        val instance: StationViewModelDefinition = StationViewModelDefinition()
    }
}
