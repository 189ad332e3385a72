/*
 * Loads a user's status through the service with the token's bearer value and hands the result to
 * emitToFlow for the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.UserProfileModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetUserProfileSuspendLambda(
    private val useCase: ChargePointApiBundle,
    private val userId: Long?,
    private val request: AuthenticatedTokenModel,
) : suspend (FlowCollector<UserProfileModel>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<UserProfileModel>,
    ) {
        // An explicit userId takes precedence over the token's own id; for example, null with a
        // token for user 42 requests user 42.
        val resolvedId = userId ?: request.userId
        val profile = useCase.service.getUserStatus(resolvedId, request.token.value)
        emitToFlow(profile, collector)
    }
}
