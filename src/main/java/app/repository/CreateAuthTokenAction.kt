package app.repository

import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequest

class CreateAuthTokenAction constructor(
    private val repository: AuthTokenRepository,
    private val email: String,
    private val password: String,
    private val deviceName: String,
    private val deviceId: Long,
) {

    /**
     * Steps run strictly in order, and the first failure short-circuits the rest. Registration
     * needs the anonymous token, and login runs only after registration succeeded, using the same
     * password and device name.
     */
    suspend operator fun invoke(): Result<Unit> =
        repository.getAnonymousToken().fold(
            onSuccess = { anonymousToken ->
                repository.api.registerUser(
                    request = RegisterRequest(
                        deviceId = deviceId,
                        email = this.email,
                        password = this.password,
                        deviceName = this.deviceName,
                    ),
                    token = anonymousToken.token.value
                )
            },
            onFailure = { Result.failure(it) }
        ).fold(
            onSuccess = {
                repository.login(password = password, deviceName = deviceName)
            },
            onFailure = { Result.failure(it) }
        )
}
