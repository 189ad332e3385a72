package app.usecases

import app.charge.RouteType
import app.charge.UserDefinedRouteChargesModel
import app.model.AuthenticatedTokenModel
import app.model.SavedRouteModel
import com.google.android.gms.internal.ads.q30_2
import kotlinx.coroutines.flow.FlowCollector

class RecoverRouteFlatMapper(
    public val deps: UserSessionDeps,
    public val savedRoute: SavedRouteModel,
    public val charges: List<RouteType?>?,
    public val enabled: Boolean,
) {

    suspend operator fun invoke(
        emit: FlowCollector<Any?>,
        it: AuthenticatedTokenModel,
    ) {
        // A saved route without an alternative index is treated as the main route; any index
        // selects the alternative.
        val trackFlow = deps.service.observeTrack(
            savedRoute.form,
            if (savedRoute.route.alternativeIndex == null) UserDefinedRouteChargesModel(
                RouteType.Main,
                charges,
            ) else UserDefinedRouteChargesModel(RouteType.Alternative, charges),
            enabled,
            it.token.value,
        )
        // Runs on the collector before track results are collected and mapped.
        q30_2.q(emit)
        trackFlow.collect(
            RouteObsolescenceMapper(
                RecoverRouteMapCollector(emit),
                savedRoute,
            ),
        )
    }
}
