package login

import app.model.AuthenticatedUserModel
import app.result.ApiResult

/**
 * Passes each logged-in user emitted by the login flow to the callback; a failure is thrown on, to
 * the flow's error handler.
 */
class LoginWithCredentialsCollector(
    val onSuccess: (AuthenticatedUserModel) -> Unit
) : suspend (ApiResult<Throwable, AuthenticatedUserModel>) -> Unit {
    override suspend fun invoke(result: ApiResult<Throwable, AuthenticatedUserModel>) {
        when (result) {
            is ApiResult.Success -> onSuccess(result.value)
            is ApiResult.Failure -> throw result.error
        }
    }
}
