package login

import app.dialogs.BaseActivity
import app.drawing.ActivityPreparer
import app.login.apple2.FacebookLoginErrorContinuation
import app.login.apple2.LoginWithFacebookSuspendBody
import com.lorravo.feature.login.activity.presentation.LoginActivity
import kotlinx.coroutines.flow.flow as c1_2
import kotlinx.coroutines.flow.catch

/**
 * Lambda to handle the login action in LoginActivity.
 */
class LoginActivityLambda(private val owner: LoginActivityVM) : Function1<BaseActivity, Unit> {
    override fun invoke(baseActivity: BaseActivity) {
        // The cast throws if this lambda is given any activity other than LoginActivity.
        val loginActivity = baseActivity as LoginActivity
        // Preparation happens before the Facebook flow is built, which needs the prepared
        // activity.
        ActivityPreparer.prepare(loginActivity)
        val loginWithFacebookUseCase = owner.loginUseCase
        val loginFlow = c1_2(
            LoginWithFacebookSuspendBody(loginWithFacebookUseCase, loginActivity, null)
        )
        // Facebook login errors pass through the continuation before reaching the credential
        // handler.
        val loginFlowWithErrorHandler = loginFlow.catch { FacebookLoginErrorContinuation()(this, it) }
        val credentialHandler = SocialLoginCredentialHandler(owner, loginActivity)
        // The name error flow is watched alongside the login result; the handler receives
        // credentials for this activity.
        LoginActivityVM.watchFieldError(
            owner,
            loginFlowWithErrorHandler,
            owner.nameErrorFlow,
            credentialHandler
        )
    }
}
