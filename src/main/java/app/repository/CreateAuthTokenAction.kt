/*
 * Registers a user and then logs them in as one suspending step. It obtains a session, registers
 * through the repository's token cache, then logs in with the same email and password, and the
 * first failure ends the chain.
 */
package app.repository

import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequest

class CreateAuthTokenAction constructor(
    private val repository: APIAuthRepository,
    private val email: String,
    private val password: String,
    private val deviceName: String,
    private val deviceId: Long,
) {

    /**
     * Each fold passes a failure through unchanged, so a failed session skips registration and a
     * failed registration skips login. The final map { } drops login's value, so success is Unit.
     */
    suspend operator fun invoke(): Result<Unit> =
        repository.getSession().fold(
            onSuccess = { anonymousToken ->
                repository.tokenCache.registerUser(
                    request = RegisterRequest(
                        countryId = deviceId,
                        email = this.email,
                        password = this.password,
                        username = this.deviceName,
                    ),
                    locale = anonymousToken.token.value
                )
            },
            onFailure = { Result.failure(it) }
        ).fold(
            onSuccess = {
                repository.login(email = email, password = password).map { }
            },
            onFailure = { Result.failure(it) }
        )
}
