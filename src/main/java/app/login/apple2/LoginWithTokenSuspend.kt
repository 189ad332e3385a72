/*
 * Sends a Facebook login analytics event, exchanges a Facebook token for an authenticated user,
 * and emits the processed result to a flow collector. A one-shot flow calls
 * authenticateWithFacebook. transformLatest then switches to the repository's connected-user flow
 * for the returned user id and token. TokenMapFlow unwraps each response to its content, and
 * asMaybe turns the chain into the value passed to useCase.process.
 */
package app.login.apple2

import app.analytics.events.LoginAnalyticsEvent as AnalyticsEvent
import app.usecases.GetAuthenticatedTokenResponse
import app.usecases.GetConnectedUserUCResponse
import app.drawing.asMaybe
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.model.AuthenticatedUserModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class LoginWithTokenSuspend(
    private val useCase: FacebookProfileRequest,
    private val token: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, AuthenticatedUserModel>>
    ) {
        AnalyticsEvent(AnalyticsEvent.Provider.Facebook).send()
        // transformLatest would cancel a running inner collection if the upstream emitted again.
        // Here the upstream emits only once, so only one connected-user flow is collected.
        val userResult = TokenMapFlow(
            flow { emit(this@LoginWithTokenSuspend.useCase.dataSource.authenticateWithFacebook(token)) }
                .transformLatest<GetAuthenticatedTokenResponse, GetConnectedUserUCResponse> { value ->
                    TokenFlatMapLatest(this@LoginWithTokenSuspend.useCase)(this, value)
                }
        ).asMaybe()
        // The outcome of the whole chain goes through process before it reaches the collector.
        val result = this@LoginWithTokenSuspend.useCase.process(userResult)
        result.emitToFlow(collector)
    }

    //Flow 2
    private class TokenMapFlow(
        private val flow: Flow<GetConnectedUserUCResponse>
    ) : Flow<AuthenticatedUserModel> {
        override suspend fun collect(collector: FlowCollector<AuthenticatedUserModel>) {
            flow.collect(TokenMapCollector(collector))
        }

        //Flow 1
        private class TokenMapCollector(
            private val collector: FlowCollector<AuthenticatedUserModel>
        ) : FlowCollector<GetConnectedUserUCResponse> {
            /**
             * Only the content of each response is forwarded, so downstream collectors see
             * AuthenticatedUserModel values.
             */
            override suspend fun emit(value: GetConnectedUserUCResponse) {
                collector.emit(value.content)
            }
        }
    }

    private class TokenFlatMapLatest(
        private val useCase: FacebookProfileRequest
    ) {
        suspend operator fun invoke(collector: FlowCollector<GetConnectedUserUCResponse>, value: GetAuthenticatedTokenResponse) {
            val h1 = value.content

            // getOrThrow turns a failed repository item into an exception inside the flow, which
            // ends collection with that error.
            collector.emitAll(
                useCase.userRepository.connectedUserFlow(
                    h1.userId,
                    h1.token.value
                ).map { it.getOrThrow() }
            )
        }
    }
}
