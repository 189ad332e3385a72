/*
 * Rebuilds a saved route's track for a token. It asks the session source to observe the track,
 * marking the charges Main when the saved route has no type and Alternative otherwise. The
 * resulting main and alternative routes are paired into RoutesModel values, then passed through
 * RouteObsolescenceMapper and RecoverRouteMapCollector into the outer collector. Emissions whose
 * main route is null are dropped, and null alternatives become an empty list.
 */
package app.usecases

import app.charge.RouteType
import app.charge.UserDefinedRouteChargeModel
import app.charge.UserDefinedRouteChargesModel
import app.model.AuthenticatedTokenModel
import app.model.SavedRouteModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import app.model.RoutesModel

class RecoverRouteFlatMapper(
    public val deps: UserSessionDeps,
    public val savedRoute: SavedRouteModel,
    public val charges: List<UserDefinedRouteChargeModel>,
    public val enabled: Boolean,
) {

    /**
     * Runs per token as a flatMap step and suspends until the track flow completes.
     */
    suspend operator fun invoke(
        emit: FlowCollector<Any?>,
        it: AuthenticatedTokenModel,
    ) {
        val trackFlow = deps.sessionSource.observeTrack(
            savedRoute.form,
            if (savedRoute.route.type == null) UserDefinedRouteChargesModel(
                RouteType.Main,
                charges,
            ) else UserDefinedRouteChargesModel(RouteType.Alternative, charges),
            enabled,
            it.token.value,
        )
        // Throws a CancellationException if the coroutine was cancelled while the track flow was
        // being built, so collection never starts.
        currentCoroutineContext().ensureActive()
        // The track comes as the main route's result and the alternatives' result; once the main route is in, both are the routes compared.
        trackFlow.mapNotNull { (route, alternatives) -> route?.let { RoutesModel(it.valueOrThrow(), alternatives?.valueOrThrow().orEmpty()) } }.collect(
            RouteObsolescenceMapper(
                RecoverRouteMapCollector<Any?>(emit),
                savedRoute,
            ),
        )
    }
}
