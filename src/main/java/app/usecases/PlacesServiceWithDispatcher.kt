package app.usecases

import app.remote.LoginService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Pairs a login service with a local store.
 */
class PlacesServiceWithDispatcher(
    val service: LoginService,
    val dispatcher: ChargesLocalStore
) {
    /** The default features (those of a signed-out user), fetched with the current token. */
    fun getDefaultFeatures(): Flow<UseCaseResponse> =
        dispatcher.observeSettings().flatMapLatest { token -> flow { emit(DefaultFeaturesResponse(service.fetchUserInfo(token.token.value))) } }
}
