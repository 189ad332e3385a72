package app.usecases

import app.model.DeviceInfo
import app.remote.SessionService
import errors.mapError

class GetAuthenticatedTokenWithAppleUC internal constructor(private val sessionService: SessionService) {
  suspend fun getTokenWithApple(userId: String): GetAuthenticatedTokenResponse {
    // A failed registration is thrown as a mapped error rather than returned as a failed result.
    return sessionService.registerDevice(DeviceInfo.Apple, userId)
      .map { GetAuthenticatedTokenResponse(it) }
      .getOrElse { throw it.mapError() }
  }
}

/** The name the DI modules and the Apple login adapter use for this use case. */
typealias AppleAuthTokenUC = GetAuthenticatedTokenWithAppleUC
