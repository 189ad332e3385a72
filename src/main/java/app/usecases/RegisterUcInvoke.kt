package app.usecases

import app.result.ImageFormat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the token first and fetches privacy settings only after that succeeds. A refresh
 * failure is passed on unchanged and the settings call is never made.
 */
internal suspend fun FlowCollector<Any?>.registerUcInvoke(
    registerUC: RepositoryPreferencesPair,
    deviceId: String,
    token: String,
    providerId: String,
    nonce: Long,
    imageFormat: ImageFormat,
) {
    emit(
        registerUC.repository.refreshToken(
            id = nonce,
            email = deviceId,
            token = token,
            platform = providerId,
        ).fold(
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
