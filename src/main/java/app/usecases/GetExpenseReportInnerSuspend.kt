package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetExpenseReportInnerSuspend(
    val authService: GetExpenseReportUC,
    val userPassUseCase: AuthenticatedTokenModel,
    val page: Int,
    val pageSize: Int
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, GetExpenseReportUCResponse>>) {
        val apiResult = this.authService.repository.retryRequest(
            this.page,
            this.pageSize,
            this.userPassUseCase.userId,
            this.userPassUseCase.token.value
        )
        // The failure value passes through unchanged, while a success is wrapped in
        // GetExpenseReportUCResponse so that callers get a use-case response type.
        val apiResult2 = when (apiResult) {
            is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
            is ApiResult.Success -> ApiResult.Success(GetExpenseReportUCResponse(apiResult.value))
        }
        apiResult2.emitToFlow(flowCollector)
    }
}
