/*
 * Starts account registration with the username, email and password read from the repository's
 * states, using registerTitle as the terms version. The resulting flow is launched in the view
 * model's scope. Completion, each emitted value and errors are handed to
 * RegisterCompletionHandler, RegisterCollectorInner and RegisterErrorHandler.
 */
package login

import androidx.fragment.app.FragmentActivity
import app.login.apple2.registerUserCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class AcceptConditionsRegisterCollector(
    private val viewModel: LoginActivityRegisterVM,
    private val activity: FragmentActivity,
) {
    suspend operator fun invoke(value: Unit) {
        with(viewModel) {
            // Without a registerTitle nothing is launched, so no handler runs and no state
            // changes.
            val registerType = registerTitle.value ?: return
            with(accountRepository) {
                // launchIn collects the chain in a new coroutine of scope() and does not wait for
                // it, so invoke returns before registration ends.
                registerUserCoroutine(
                    username = getUsernameState().value.text,
                    email = getEmailState().value.text,
                    password = getPasswordState().value.text,
                    termsVersion = registerType,
                    referrer = referrer,
                    feature = feature,
                )
            }
                .onCompletion { RegisterCompletionHandler(viewModel)(this, it) }
                .onEach { RegisterCollectorInner(activity = activity, viewModel = viewModel)(it) }
                .catch { RegisterErrorHandler()(this, it) }
                .launchIn(scope())
        }
    }
}
