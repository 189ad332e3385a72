/*
 * Builds the route-with-charges flow. Each token emitted by the store's vehicle stream restarts
 * routeWithChargesFlatMapLatest with the given params, query and flag, and cancels the run started
 * for the previous token. Errors from the token stream or the route step are normalized, passed
 * through mapError and rethrown. Collectors therefore see only the mapped error.
 */
package app.usecases

import app.charge.UserDefinedRouteChargesModel
import app.errors.mapError
import app.exceptions.normalizeError
import app.model.ArchiveOptions
import app.model.AuthenticatedTokenModel
import app.model.RoutesModel
import app.remote.TrackService
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.catch

class DispatchedFlowFactory(
    val service: TrackService,
    val dispatcher: ChargesLocalStore
) {
    var cachedParams: ArchiveOptions? = null
    var cachedResult: RoutesModel? = null
    
    internal fun createFlow(
        params: ArchiveOptions, 
        query: UserDefinedRouteChargesModel,
        flag: Boolean
    ) = dispatcher.observeVehicles().transformLatest<AuthenticatedTokenModel, GetRouteResponse> { token ->
        routeWithChargesFlatMapLatest(
            token,
            this@DispatchedFlowFactory,
            params, 
            query,
            flag
        )
    }.catch { error ->
        throw mapError(normalizeError(error))
    }
}
