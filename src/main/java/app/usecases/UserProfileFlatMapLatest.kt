/*
 * Flat-map step from an authenticated token to a user profile. For each token, an inner flow is
 * built whose body is GetUserProfileSuspendLambda, given the bundle, the userId (which may be
 * null) and the token. Every emission of that flow, including null profiles, is forwarded.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.UserProfileModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class UserProfileFlatMapLatest(
    private val apiBundle: ChargePointApiBundle,
    private val userId: Long?,
) : suspend (FlowCollector<UserProfileModel?>, AuthenticatedTokenModel) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<UserProfileModel?>, profileValue: AuthenticatedTokenModel) {
        return flow(GetUserProfileSuspendLambda(apiBundle, userId, profileValue))
            .let {
                flowCollector.emitAll(it)
            }
    }
}
