package app.usecases

import app.charge.RouteType
import app.charge.UserDefinedRouteChargeModel
import app.charge.UserDefinedRouteChargesModel
import app.model.AuthenticatedTokenModel
import app.model.SavedRouteModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class RecoverRouteFlatMapper(
    public val deps: UserSessionDeps,
    public val savedRoute: SavedRouteModel,
    public val charges: List<UserDefinedRouteChargeModel>,
    public val enabled: Boolean,
) {

    suspend operator fun invoke(
        emit: FlowCollector<Any?>,
        it: AuthenticatedTokenModel,
    ) {
        // A saved route without an alternative index is treated as the main route; any index
        // selects the alternative.
        val trackFlow = deps.sessionSource.observeTrack(
            savedRoute.form,
            if (savedRoute.route.type == null) UserDefinedRouteChargesModel(
                RouteType.Main,
                charges,
            ) else UserDefinedRouteChargesModel(RouteType.Alternative, charges),
            enabled,
            it.token.value,
        )
        // Runs on the collector before track results are collected and mapped.
        currentCoroutineContext().ensureActive()
        trackFlow.collect(
            RouteObsolescenceMapper(
                RecoverRouteMapCollector<Any?>(emit),
                savedRoute,
            ),
        )
    }
}
