/*
 * Requests a password change for the login using an anonymous token and emits the outcome. A
 * failure keeps its error, while any success payload is swapped for an EmptyResponse. The new
 * result then goes to emitToFlow with the collector.
 */
package app.usecases

import app.model.AnonymousTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class ForgotPasswordUCInvoke(
    public val deps: IdentifierFlowProvider,
    public val login: String,
    public val auth: AnonymousTokenModel,
) : suspend (FlowCollector<UseCaseResponse>) -> Unit {

    override suspend operator fun invoke(emit: FlowCollector<UseCaseResponse>) {
        emitToFlow(
            when (val apiResult = deps.service.changePassword(login, auth.token.value)) {
                is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
                is ApiResult.Success -> {
                    // The service's success value is dropped, so collectors only learn that the
                    // call succeeded.
                    ApiResult.Success(EmptyResponse())
                }
            },
            emit,
        )
    }
}
