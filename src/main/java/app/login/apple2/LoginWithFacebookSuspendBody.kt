/*
 * Runs a Facebook login inside a cancellable suspension and emits its single ApiResult into the
 * given flow collector. If there is no cached access token, or the cached one has expired, the SDK
 * login screen starts and FacebookLoginListener resumes the coroutine. Otherwise the cached token
 * goes straight to fetchMeEmail, and LoginSuccessHandler or LoginErrorHandler resumes it.
 */
package app.login.apple2

import android.app.Activity
import app.model.SocialLoginCredential
import app.result.ApiResult
import app.result.emitToFlow
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date

internal class LoginWithFacebookSuspendBody(
    private val useCase: FacebookProfileRequest,
    private val activity: Activity)
{
   suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, SocialLoginCredential>>
    ) {
        val result = loginWithFacebook()
        result.emitToFlow(collector)
    }

    private suspend fun loginWithFacebook(): ApiResult<Throwable, SocialLoginCredential> {

        return suspendCancellableCoroutine { continuation ->

            val oldToken = AccessToken.getCurrentAccessToken()
            // For example, a token whose expiry lies before the current time makes Date().after
            // return true, so the manual login path is taken.
            if (//No previous token
                oldToken == null//Expired
                || Date().after(oldToken.expires)
            ) {
                //<editor-fold desc="ManualLogin">
                //Obtain instance to connect the login
                val callbackManager = FacebookProfileRequest.requestDefaults
                // The listener is registered on the shared requestDefaults callback manager before
                // the login starts, so the SDK's result reaches this continuation.
                LoginManager.getInstance().registerCallback(
                    callbackManager,
                    FacebookLoginListener(useCase, continuation)
                )

                LoginManager.getInstance().logInWithReadPermissions(
                    activity,
                    listOf("email", "public_profile")
                )
                //</editor-fold>
            } else {
                //<editor-fold desc="LastLoginSuccess">
                useCase.fetchMeEmail(
                    oldToken,
                    LoginSuccessHandler(continuation, oldToken),
                    LoginErrorHandler(continuation)
                )
                //</editor-fold>
            }
        }
    }
}
