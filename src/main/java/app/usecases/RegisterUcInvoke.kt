/*
 * Refreshes a token through the repository, loads the authenticated user with the returned user id
 * and token on success, and emits a Result wrapping a RegisterUCResponse.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ImageFormat
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.registerUcInvoke(
    registerUC: RepositoryPreferencesPair,
    deviceId: String,
    token: String,
    providerId: String,
    nonce: Long,
    imageFormat: ImageFormat,
) {
    // Exactly one value is emitted: a failure from either step passes through unchanged, map wraps
    // only a success, and nonce, deviceId and providerId are sent as id, email and platform.
    emit(
        // refreshToken is declared as Any; its implementation answers a Result of the token.
        @Suppress("UNCHECKED_CAST")
        (registerUC.repository.refreshToken(
            id = nonce,
            email = deviceId,
            token = token,
            platform = providerId,
        ) as Result<AuthenticatedTokenModel>).fold(
            onSuccess = { authToken ->
                registerUC.preferences.getAuthenticatedUser(
                    authToken.userId,
                    imageFormat,
                    authToken.token.value
                )
            },
            onFailure = { Result.failure(it) },
        ).map(::RegisterUCResponse)
    )
}
