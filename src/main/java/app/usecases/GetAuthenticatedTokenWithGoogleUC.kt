package app.usecases

import app.errors.wrapError
import app.model.DeviceInfo
import app.remote.SessionService

class GetAuthenticatedTokenWithGoogleUC(private val repository: SessionService) {

    suspend fun authenticate(authToken: String): GetAuthenticatedTokenResponse {
        val response: Result<GetAuthenticatedTokenResponse> =
            repository.registerDevice(DeviceInfo.Google, authToken).map { GetAuthenticatedTokenResponse(it) }
        // Failures are rethrown through wrapError, so getOrThrow below only runs on success and
        // never throws the raw error.
        response.exceptionOrNull()?.let { throw wrapError(it) }
        return response.getOrThrow()
    }
}

/** The name the DI modules and the Google sign-in lambda use for this use case. */
typealias GoogleTokenUseCase = GetAuthenticatedTokenWithGoogleUC
