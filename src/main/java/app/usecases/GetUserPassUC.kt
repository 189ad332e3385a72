/*
 * Turns each value observed from the local store into a user-pass request, keeping only the newest
 * one, and maps errors through handleUserPassError.
 */
package app.usecases

import app.model.UserPassModel
import app.remote.SettingsService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal class GetUserPassUC( val authService: SettingsService,
	private val dispatchers: ChargesLocalStore,
) {
	operator fun invoke(): Flow<UserPassModel> {
		return dispatchers.observeVehicles()
			.flatMapLatest { token ->
				flow {
					// getOrThrow turns a failed Result into an exception, so the catch below can
					// map it.
					emit(authService.getUserPass(token.userId, token.token.value).getOrThrow())
				}
			}
			.catch { handleUserPassError(it) }
	}

	/**
	 * Same flow as invoke.
	 */
	fun getPass() = invoke()
}
