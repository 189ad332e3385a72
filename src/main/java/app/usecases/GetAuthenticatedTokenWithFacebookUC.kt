/*
 * Registers the device with a Facebook access token and wraps the returned value in a
 * GetAuthenticatedTokenResponse. If registration fails, the failure's error is passed to
 * mapThrowable and the result is thrown.
 */
package app.usecases

import app.errors.mapThrowable
import app.model.DeviceInfo
import app.remote.SessionService

class GetAuthenticatedTokenWithFacebookUC(private val authRepository: SessionService) {

    suspend fun authenticateWithFacebook(accessToken: String): GetAuthenticatedTokenResponse {
        return authRepository.registerDevice(DeviceInfo.Facebook, accessToken)
            .map {
                GetAuthenticatedTokenResponse(it)
            }
            .getOrElse { throw mapThrowable(it) }
    }
}
