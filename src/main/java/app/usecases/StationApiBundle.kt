package app.usecases

import app.usecases.ChargesLocalStore
import app.remote.LoginService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Holds a LoginService together with the ChargesLocalStore passed alongside it.
 */
class StationApiBundle(val service: LoginService, val scope: ChargesLocalStore) {
    /** The signed-in user's features, fetched again for each token the store emits. */
    fun getUserFeatures(): Flow<UseCaseResponse> =
        scope.observeVehicles().flatMapLatest { token -> flow(GetUserFeaturesSuspendLambda(this, token)) }
}
