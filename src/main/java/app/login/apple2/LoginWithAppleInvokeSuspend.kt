package app.login.apple2

import app.analytics.events.LoginAnalyticsEvent
import app.model.AuthenticatedUserModel
import app.result.ApiResult
import app.result.emitToFlow
import app.util.flow.asMaybe
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest

suspend fun LoginProviderAdapter2.invokeLoginWithApple(collector: FlowCollector<ApiResult<AuthenticatedUserModel>>, token: String){
    // flatMapLatest cancels a pending user lookup when a newer token response arrives.
    val result = LoginAppleFlowCollector(
        provider.toToken(token)
            .flatMapLatest(LoginAppleFlatMapLatest(this)::invoke)
    ).asMaybe()
    completeLogin(result)
        .also {
            // Sent only on success, and before the result is emitted.
            if (it is ApiResult.Success) {
                LoginAnalyticsEvent(LoginAnalyticsEvent.Provider.Apple).send()
            }
        }.emitToFlow(collector)
}
