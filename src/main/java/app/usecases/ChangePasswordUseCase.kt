/*
 * Changes the account password, either as a stream driven by the repository's vehicle emissions or
 * as one request built from both passwords and a token.
 */
package app.usecases

import app.remote.SettingsService
import kotlinx.coroutines.flow.catch
import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ChangePasswordUseCase(val api: SettingsService, private val dispatcher: DataRepository) : FlowFactory {
    /**
     * transformLatest cancels an update still running when the repository emits again, so only the
     * newest update completes; a null old password is sent as an empty string.
     */
    override fun createFlow(oldPassword: String?, newPassword: String) =
        dispatcher.observeVehicles()
            .transformLatest { UpdatePasswordFlatMapLambda(this@ChangePasswordUseCase, oldPassword.orEmpty(), newPassword)(this, it) }
            .catch { UpdatePasswordErrorHandler(it) }

    /** Sends both passwords with the token; one response once the change is done. */
    fun changePassword(oldPassword: String, newPassword: String, token: AuthenticatedTokenModel) =
        flow<Any>(UpdatePasswordInvokeLambda(this, oldPassword, newPassword, token)).map { EmptyResponse() }
}
