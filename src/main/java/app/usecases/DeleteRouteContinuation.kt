package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts one deleteTrack call into a flow step, so the delete request is sent only when the
 * surrounding flow is collected.
 */
internal class DeleteRouteContinuation(
    private val signal: RouteRatingApiConfig,
    private val routeId: String,
    private val token: AuthenticatedTokenModel
) {
    suspend inline operator fun invoke(collector: FlowCollector<ApiResult<Throwable, DeleteRouteUCResponse>>) {
                    // The nested token.token.value is the raw string the API call takes; content
                    // is wrapped as DeleteRouteUCResponse before emission.
                    signal.api.deleteTrack(routeId, token.token.value).emitToFlow({ content ->
                        DeleteRouteUCResponse(content)
                    }, collector)
                }
}
