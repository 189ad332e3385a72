package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetRoutesCoroutine(
    private val useCase: VehicleServiceHolder,
    private val request: AuthenticatedTokenModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, GetRoutesResponse>>
    ) {
        val apiResult: ApiResult<Throwable, List<Track?>?> =
            useCase.service.listTrackHistory(
                request.userId,
                request.token
            )
        // Failure is rebuilt with the same error but a new type; success keeps the possibly null
        // list untouched.
        val result: ApiResult<Throwable, GetRoutesResponse> = when(apiResult) {
            is ApiResult.Failure -> ApiResult.Failure(
                apiResult.error
            )
            is ApiResult.Success -> ApiResult.Success(
                GetRoutesResponse(
                    apiResult.value
                )
            )
        }
        // Exactly one ApiResult is emitted per invocation, whether success or failure.
        result.emitToFlow(collector)
    }
}
