/*
 * Runs one account registration and emits the authenticated user into a flow. The registration use
 * case runs inside a flow, and its errors pass through RegisterErrorHandler. The outcome is
 * collapsed into an ApiResult, which the adapter's process step turns into the final result. Only
 * a successful final result fires the user-id and completed-registration analytics events, and the
 * result is emitted to the collector in either case.
 */
package app.login.apple2

import app.analytics.events.CompleteRegistrationEvent
import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import app.analytics.events.UserIdEvent
import app.drawing.asMaybe
import app.model.AuthenticatedUserModel
import app.model.CountryModel
import app.result.ApiResult
import app.result.ImageFormat
import app.result.emitToFlow
import app.usecases.RegisterErrorHandler
import app.usecases.RegisterUcInvoke
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserRegisterCoroutine(
    private val repository: LoginProviderAdapter,
    private val username: String,
    private val email: String,
    private val password: String,
    private val config: CountryModel,
    private val onSuccess: RegistrationReferrer,
    private val onFailure: RegistrationFeature
) {
    suspend fun invoke(collector: FlowCollector<AuthenticatedUserModel>) {
        val maybe = flow(
            RegisterUcInvoke(
                repository.provider,
                username,
                email,
                password,
                config.id,
                ImageFormat.SVG
            )
        )
            .catch(RegisterErrorHandler(3))
            .asMaybe()
        // The success payload is unwrapped to its content before processing, and a failure keeps
        // its error unchanged.
        val apiResult = repository.process(when (maybe) {
            is ApiResult.Success ->
                ApiResult.Success(maybe.value.content)
            is ApiResult.Failure ->
                ApiResult.Failure(maybe.error)
        })
        if (apiResult is ApiResult.Success) {
            UserIdEvent(apiResult.value.id.toString()).track()
            // A missing country or country code is reported as empty text rather than null.
            CompleteRegistrationEvent(apiResult.value.email, (apiResult.value.username), (apiResult.value.country?.code).orEmpty(), onSuccess, onFailure).track()
        }
        return emitToFlow(apiResult, collector)
    }
}
