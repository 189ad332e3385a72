/*
 * Runs an Apple sign-in and emits the outcome. A one-shot flow fetches the token response, and
 * flatMapLatest swaps it for the connected-user flow. asMaybe then turns the unwrapped user models
 * into a result for process.
 */
package app.login.apple2

import app.analytics.events.LoginAnalyticsEvent
import app.model.AuthenticatedUserModel
import app.result.ApiResult
import app.result.emitToFlow
import app.drawing.asMaybe
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest

suspend fun LoginProviderAdapter2.invokeLoginWithApple(collector: FlowCollector<AuthenticatedUserModel>, token: String){
    val result = LoginAppleFlowCollector(
        flow { emit(provider.getTokenWithApple(token)) }
            .flatMapLatest(LoginAppleFlatMapLatest(this)::invoke)
    ).asMaybe()
    process(result)
        .also {
            // The analytics event is sent only on success, and before emitToFlow runs.
            if (it is ApiResult.Success) {
                LoginAnalyticsEvent(LoginAnalyticsEvent.Provider.Apple).send()
            }
        }.let { emitToFlow(it, collector) }
}
