/*
 * Starts a login from an activity. It releases drawing resources, builds a cold flow that runs
 * LoginWithFacebookSuspendBody and passes each value through emitToFlow, and sends failures to
 * FacebookLoginErrorContinuation. It then gives that flow, the terms flow and a credential handler
 * to watchWithProgress.
 */
package login

import app.dialogs.BaseActivity
import app.drawing.DrawingCleaner
import app.result.emitToFlow
import kotlinx.coroutines.flow.transform
import app.login.apple2.FacebookLoginErrorContinuation
import app.login.apple2.LoginWithFacebookSuspendBody
import com.lorravo.feature.login.activity.presentation.LoginActivity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

/**
 * Lambda to handle the login action in LoginActivity.
 */
class LoginActivityLambda(private val owner: LoginActivityVM) : Function1<BaseActivity, Unit> {
    override fun invoke(baseActivity: BaseActivity) {
        // The cast throws ClassCastException if the given activity is not a LoginActivity.
        val loginActivity = baseActivity as LoginActivity
        DrawingCleaner.release(loginActivity)
        val loginWithFacebookUseCase = owner.registerUseCase
        val loginFlow = flow {
            LoginWithFacebookSuspendBody(loginWithFacebookUseCase, loginActivity)(this)
        }.transform { emitToFlow(it, this) }
        val loginFlowWithErrorHandler = loginFlow.catch { FacebookLoginErrorContinuation()(this, it) }
        val credentialHandler = SocialLoginCredentialHandler(owner, loginActivity)::invoke
        owner.watchWithProgress(
            loginFlowWithErrorHandler,
            owner.termsFlow,
            credentialHandler
        )
    }
}
