/*
 * Runs an Apple login with the stored token. It wraps invokeLoginWithApple in a cold flow, sends
 * exceptions to LoginWithAppleErrorHandler, and passes that flow, the activity and the terms flow
 * to applyLoginWith.
 */
package login

import app.login.apple2.LoginWithAppleErrorHandler
import app.login.apple2.invokeLoginWithApple
import com.lorravo.feature.login.activity.presentation.LoginActivity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

class ShowTokenAction(
    private val owner: LoginActivityVM,
    private val token: String,
    private val activity: LoginActivity
) : Function0<Unit> {
    override fun invoke() {
        val facebookProvider = owner.accountLoginUseCase
        // The flow is cold, so the login call happens only when the flow is collected.
        val rawObservable = flow { facebookProvider.invokeLoginWithApple(this, token) }
        val errorObservable = rawObservable.catch { LoginWithAppleErrorHandler()(this, it) }
        val termsProvider = owner.termsFlow
        owner.applyLoginWith(
            errorObservable,
            activity,
            termsProvider
        )
    }
}
