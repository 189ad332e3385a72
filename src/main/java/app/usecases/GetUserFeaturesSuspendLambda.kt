/*
 * Fetches a user's profile once and emits it to the collector as a single
 * GetUserFeaturesUCResponse. The authenticated call receives the token's user id, email and bearer
 * value. fetchUserInfo runs only when getOrNull gives null, which covers a failed call and also an
 * empty success.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector

class GetUserFeaturesSuspendLambda(
    private val useCase: StationApiBundle,
    private val request: AuthenticatedTokenModel,
) : suspend (FlowCollector<UseCaseResponse>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<UseCaseResponse>,
    ) {
        val service = useCase.service
        // Falls back to the plain lookup when the authenticated call fails
        val profile = service.authenticate(
            request.userId,
            request.userEmail,
            true,
            request.token.value,
        ).getOrNull() ?: service.fetchUserInfo(request.token.value)
        collector.emit(GetUserFeaturesUCResponse(profile))
    }
}
