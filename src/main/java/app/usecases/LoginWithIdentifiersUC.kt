package app.usecases

import app.error.toUserError
import app.model.AuthenticatedUserModel
import app.result.AlertType
import app.result.ApiError
import app.result.ErrorResources
import app.result.IconTitleContentUserError
import app.result.ImageFormat
import app.result.toLocalizedString
import app.remote.SessionService
import app.remote.SettingsService
import kotlinx.coroutines.flow.Flow

/**
 * When given an identifier and password, log the user into the app and indicates result to developer.
 *
 * @param loginRepository provider of methods to connect with API.
 */
class LoginWithIdentifiersUC(private val loginRepository: SessionService, private val sessionRepository: SettingsService) :
    KeyPairFlowProvider {

    /**
     * Logins made through this entry point always request ImageFormat.SVG.
     */
    override fun observeValue(identifier: String, password: String): Flow<Result<LoginResponse>> =
        LoginWithIdentifiersInvokeCoroutine(this, identifier, password, ImageFormat.SVG).invoke()

    /**
     * Log the user into the app.
     *
     * Errors are mapped to user-friendly messages.
     *
     * @param identifier user's identifier.
     * @param password user's password.
     * @param loginType requested image format.
     * @return Result of login process.
     */
    suspend fun login(identifier: String, password: String, loginType: ImageFormat): Result<LoginResponse> {
        // Privacy settings are fetched only after a successful login, using the returned user id
        // and token, and a login failure is passed on unchanged.
        val user = loginRepository.login(identifier, password).fold(
            onSuccess = {
                sessionRepository.getAuthenticatedUser(it.userId, loginType, it.token.value)
            },
            onFailure = {
                Result.failure(it)
            }
        )

        return user.fold(onSuccess = { Result.success(LoginResponse(it)) }) {

            // Only ApiError codes "1001" and "1003" get a specific message; any other error,
            // including other ApiError codes, falls through to the generic mapping.
            when (it) {
                is ApiError -> {
                    // The codes are compared as strings, so a numeric code of the same digits
                    // would not match.
                    when (it.code) {
                        "1001" -> return Result.failure(
                            IconTitleContentUserError(
                                cause = it,
                                icon = AlertType.AlertCircle,
                                title = ErrorResources.oops.toLocalizedString(),
                                content = ErrorResources.invalidPassword.toLocalizedString()
                            ).toUserError()
                        )
                        "1003" -> return Result.failure(
                            IconTitleContentUserError(
                                cause = it,
                                icon = AlertType.AlertCircle,
                                title = ErrorResources.oops.toLocalizedString(),
                                content = ErrorResources.userNotFound.toLocalizedString()
                            ).toUserError()
                        )
                    }
                }
            }

            // This is reached for every failure that was not returned above, including a failed
            // privacy settings request.
            Result.failure(it.toUserError())
        }
    }
}
