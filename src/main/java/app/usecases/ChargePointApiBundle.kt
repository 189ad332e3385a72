package app.usecases

import app.usecases.ChargesLocalStore
import app.remote.SettingsService
import app.result.ApiResult
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * Holds a SettingsService together with the ChargesLocalStore passed alongside it.
 */
class ChargePointApiBundle(val service: SettingsService, val scope: ChargesLocalStore) {
    /** The profile of [userId], read once with the current token; a failure ends the flow with its error. */
    fun getUserProfile(userId: Long) = scope.observeSettings().take(1).map { token ->
        when (val result = service.getUserStatus(userId, token.token.value)) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> throw result.error
        }
    }
}
