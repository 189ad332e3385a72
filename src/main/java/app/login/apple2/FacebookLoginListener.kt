/*
 * Receives the Facebook SDK login callback and completes a suspended login continuation with an
 * ApiResult. A cancel or an SDK error resumes it with an error straight away. A success passes the
 * access token to fetchMeEmail, whose nested handlers resume it with either a credential built
 * from the token and email or the error from that fetch.
 */
package app.login.apple2

import app.drawing.logThrowable
import app.model.SocialLoginCredential
import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FacebookLoginListener(
    private val useCase: FacebookProfileRequest,
    private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>
) : FacebookCallback<LoginResult> {
    /**
     * Execute on cancel callback
     */
    override fun onCancel() {
        // The error wraps a new Exception that has no message, so a cancelled login comes back as
        // a failure instead of leaving the coroutine suspended.
        continuation.resume(errorMaybe(Exception()))
    }

    /**
     * Execute on success callback
     */
    override fun onSuccess(result: LoginResult) {
        /*Once we have the access we need to request the information*/
        useCase.fetchMeEmail(result.accessToken, LoginListenerSuccessHandler(continuation, result),
            LoginListenerErrorHandler(continuation))
    }

    override fun onError(e1: FacebookException) {
        // The SDK error is logged before it is returned as the error result.
        e1.logThrowable()
        continuation.resume(errorMaybe(e1))
    }

    private class LoginListenerSuccessHandler(
        private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>,
        private val request: LoginResult
    ) : (String) -> Unit {
        /**
         * The token string comes from the LoginResult captured at construction, and the email
         * comes from the profile fetch.
         */
        override fun invoke(email: String) {
            continuation.resume(
                successMaybe(
                    SocialLoginCredential(request.accessToken.token, email)
                )
            )
        }
    }

    private class LoginListenerErrorHandler(
        private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) = continuation.resume(errorMaybe(error))
    }
}
