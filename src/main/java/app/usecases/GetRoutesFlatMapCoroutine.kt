package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

internal class GetRoutesFlatMapCoroutine(private val useCase: VehicleServiceHolder) {
    fun invoke(requests: Flow<AuthenticatedTokenModel>): Flow<GetRoutesUCResponse?> {
        // When a new token arrives, the routes request for the older token is cancelled.
        return requests.flatMapLatest {
            GetRoutesCoroutine(useCase, it).invoke()
        }
    }
}
