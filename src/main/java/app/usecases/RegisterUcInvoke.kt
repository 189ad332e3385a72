package app.usecases

import app.result.ImageFormat
import app.result.emitResultToFlow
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
    emitResultToFlow(
        registerUC.repository.refreshToken(
            token = token,
            provider = providerId,
            device = deviceId,
            nonce = nonce,
        ).fold(
            onSuccess = { authToken ->
                registerUC.preferences.getPrivacySettings(
                    deviceId = authToken.userId,
                    imageFormat = imageFormat,
                    token = authToken.token.value
                )
            },
            onFailure = { Result.failure(it) },
        ).map(::RegisterUCResponse)
    )
}
