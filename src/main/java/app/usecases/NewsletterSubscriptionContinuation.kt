package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the newsletter subscription of the user in [authenticatedTokenModel] and emits the result.
 *
 * @param useCase                   the use case whose service sends the update request.
 * @param authenticatedTokenModel   the object with the user id and authentication token.
 * @param isSubscribing             whether the user is to be subscribed.
 */
internal suspend fun FlowCollector<Any>.updateNewsletter(useCase: ChargeStationApiBundle,
                                                        authenticatedTokenModel: AuthenticatedTokenModel,
                                                        isSubscribing: Boolean) {
    // Both the user id and the token come from the same model, so the update always applies to the
    // authenticated user; the result, success or failure, is emitted.
    useCase.service.setPrivacy(authenticatedTokenModel.userId, isSubscribing, authenticatedTokenModel.token.value)
        .emitToFlow(this)
}
