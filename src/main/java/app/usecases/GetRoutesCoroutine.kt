/*
 * Loads the saved track history for the request's user id and token. A successful list is wrapped
 * in GetRoutesUCResponse, a failure's error is carried across unchanged, and the outcome is
 * emitted through emitToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.SavedRouteModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetRoutesCoroutine(
    private val useCase: VehicleServiceHolder,
    private val request: AuthenticatedTokenModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, GetRoutesUCResponse>>
    ) {
        val apiResult: ApiResult<Throwable, List<SavedRouteModel>> =
            useCase.service.getTrackHistory(
                request.userId,
                request.token.value
            )
        // Failure is rebuilt, not reused, because its success type changes from
        // List<SavedRouteModel> to GetRoutesUCResponse.
        val result: ApiResult<Throwable, GetRoutesUCResponse> = when(apiResult) {
            is ApiResult.Failure -> ApiResult.Failure(
                apiResult.error
            )
            is ApiResult.Success -> ApiResult.Success(
                GetRoutesUCResponse(
                    apiResult.value
                )
            )
        }
        result.emitToFlow(collector)
    }
}
