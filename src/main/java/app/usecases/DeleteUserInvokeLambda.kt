/*
 * Performs the delete-user request for one authenticated token and emits the result to the given
 * collector.
 */
package app.usecases

import app.result.map
import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteUserInvokeLambda(
    private val useCase: DeleteUserUseCase,
    private val params: AuthenticatedTokenModel,
) {
    suspend operator fun invoke(flow: FlowCollector<ApiResult<Throwable, EmptyResponse>>) {
        // The user id and the raw token string are sent, and the returned value becomes the
        // content of an EmptyResponse.
        val response = useCase.api.deleteUser(
            params.userId,
            params.token.value,
        ).map { EmptyResponse(content = it) }
        response.emitToFlow(flow)
    }
}
