/*
 * Fetches user info with the anonymous token's value and emits it once, wrapped in
 * DefaultFeaturesResponse.
 */
package app.usecases

import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DefaultFeaturesResponse>.defaultFeaturesSuspendLambda(
    useCase: PlacesServiceWithDispatcher,
    request: AnonymousTokenModel,
) {
    emit(DefaultFeaturesResponse(useCase.service.fetchUserInfo(request.token.value)))
}
