/*
 * Fetches the user pass for the token's user id and token value, maps the result's value into
 * UserPassResponse, and passes the mapped result to emitResultToFlow with the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class UserPassFetcher(
    private val repository: GetUserPassUC,
    private val authenticatedToken: AuthenticatedTokenModel
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(upstream: FlowCollector<Any?>) {
        val result = repository.authService.getUserPass(
            authenticatedToken.userId,
            authenticatedToken.token.value
        )
        emitResultToFlow(upstream, result.map { userInfo -> UserPassResponse(userInfo) })
    }
}
