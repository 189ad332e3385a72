package login

import app.model.AuthenticatedUserModel

/**
 * Passes each logged-in user emitted by the login flow to the callback.
 */
class LoginWithCredentialsCollector(
    val onSuccess: (AuthenticatedUserModel) -> Unit
) : suspend (AuthenticatedUserModel) -> Unit {
    override suspend fun invoke(user: AuthenticatedUserModel) {
        onSuccess(user)
    }
}
