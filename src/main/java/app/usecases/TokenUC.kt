package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.VehicleModel
import app.model.VehicleVersionModel
import app.remote.SessionService
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenUC(val tokenRepository: SessionService) : DataRepository {

    override suspend fun fetchSettings(): Result<AuthenticatedTokenModel?> = tokenRepository.getCurrentUser()

    /**
     * A missing user or null token falls back to an anonymous token; a failed lookup is emitted as
     * Failure rather than thrown.
     */
    override fun observeStatus(): Flow<ApiResult<Throwable, AuthenticatedTokenModel?>> = flow {
        fetchSettings()
            .onSuccess { value ->
                if (value?.token == null) {
                    getAnonymousToken(tokenRepository, this)
                } else {
                    emit(ApiResult.Success(value = value))
                }
            }
            .onFailure { emit(ApiResult.Failure(it)) }
    }

    /**
     * Without a user token only the anonymous-token path runs and no settings are fetched.
     */
    override fun observeSettings(): Flow<ApiResult<Throwable, VehicleVersionModel>> = flow {
        fetchSettings()
            .onSuccess { value ->
                if (value?.token == null) {
                    getAnonymousToken(tokenRepository, this)
                } else {
                    fetchCollection(value)
                        .collect {
                            emit(it)
                        }
                }
            }
            .onFailure { emit(ApiResult.Failure(it)) }
    }

    /**
     * Same fallback as observeSettings: the vehicle collection is fetched only when the current
     * user has a token.
     */
    override fun observeVehicles(): Flow<ApiResult<Throwable, List<VehicleModel>?>> = flow {
        fetchSettings()
            .onSuccess { value ->
                if (value?.token == null) {
                    getAnonymousToken(tokenRepository, this)
                } else {
                    fetchCollection(value)
                        .collect {
                            emit(it)
                        }
                }
            }
            .onFailure { emit(ApiResult.Failure(it)) }
    }
}
