/*
 * Emits the result of authenticating with a Facebook access token as one value to the collector.
 */
package app.usecases

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.facebookTokenInvoke(
    useCase: GetAuthenticatedTokenWithFacebookUC,
    facebookToken: String,
) {
    emit(
        useCase.authenticateWithFacebook(
            accessToken = facebookToken
        )
    )
}
