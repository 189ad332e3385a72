/*
 * Saves a route rating through the API using the route name, the optional route id and the token's
 * bearer value, then passes the outcome to emitToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class SaveRouteSuspendLambda(
    private val useCase: RouteFlowFactory,
    private val routeName: String,
    private val routeId: Int?,
    private val request: AuthenticatedTokenModel,
) : suspend (FlowCollector<UseCaseResponse>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<UseCaseResponse>,
    ) {
        val response = useCase.api.setTrackRating(routeName, routeId, request.token.value)
        // A success is rewrapped with its value inside EmptyResponse, while a failure is rebuilt
        // around the same error. Only the value type changes, so both branches produce the result
        // type that emitToFlow receives here.
        val trackContent = when (response) {
            is ApiResult.Success -> ApiResult.Success(value = EmptyResponse(response.value))
            is ApiResult.Failure -> ApiResult.Failure(response.error)
        }
        emitToFlow(trackContent, collector)
    }
}
