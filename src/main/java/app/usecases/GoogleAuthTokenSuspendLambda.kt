/*
 * Flow body that emits one value, the response from authenticating the stored access token. An
 * exception from authenticate ends the flow instead.
 */
package app.usecases

import kotlinx.coroutines.flow.FlowCollector

class GoogleAuthTokenSuspendLambda(
    private val authSource: GoogleTokenUseCase,
    private val accessToken: String,
) : suspend (FlowCollector<GetAuthenticatedTokenResponse>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<GetAuthenticatedTokenResponse>) {
        return flowCollector.emit(authSource.authenticate(accessToken))
    }
}
