/*
 * Resumes a suspended login with a successful credential that pairs the given access token's
 * string with the email passed to invoke, for use as the success callback of fetchMeEmail.
 */
package app.login.apple2

import app.model.SocialLoginCredential
import app.result.ApiResult
import app.result.successMaybe
import com.facebook.AccessToken
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LoginSuccessHandler(
    private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>,
    private val request: AccessToken
) : (String) -> Unit {
    override fun invoke(email: String) {
        continuation.resume(
            successMaybe(
                SocialLoginCredential(request.token, email)
            )
        )
    }

}
