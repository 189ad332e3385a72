package app.usecases

import app.charge.UserDefinedRouteChargesModel
import app.model.ArchiveOptions
import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Delegates to a continuation-built flow and forwards every value it emits, so cancellation by
 * flatMapLatest also stops that inner flow.
 */
internal suspend fun FlowCollector<GetRouteResponse>.routeWithChargesFlatMapLatest(
    upstreamValue: AuthenticatedTokenModel,
    useCase: DispatchedFlowFactory,
    filter: ArchiveOptions,
    queryParams: UserDefinedRouteChargesModel,
    enabled: Boolean,
) {
    emitAll(flow(GetRouteWithChargesContinuation(useCase, filter, queryParams, enabled, upstreamValue)))
}
