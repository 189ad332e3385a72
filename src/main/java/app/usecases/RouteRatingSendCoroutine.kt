/*
 * Builds a cold flow that sends a route rating through the api's renameTrack with the route id and
 * token string, then emits the response unchanged.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.RouteRatingModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.flow

context(useCase: SetDistanceUnitUseCase)
internal suspend fun RouteRatingSendCoroutine(
    routeId: String,
    ratingData: RouteRatingModel,
    authentication: AuthenticatedTokenModel
) = flow {

        val response = useCase.api.renameTrack(
            routeId, ratingData, authentication.token.value
        )
        response.emitToFlow(this)
    }
