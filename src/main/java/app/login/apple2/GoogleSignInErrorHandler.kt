/*
 * Handles a failed Google sign-in for a suspended caller by inspecting the error's status. If
 * there is no ApiException status, or its c is null, the Google client is signed out and the two
 * sign-out handlers finish the continuation. Otherwise the caller is resumed with an error and the
 * status goes to the callback.
 */
package app.login.apple2

import android.app.Activity
import app.result.ApiErrors
import app.drawing.subscribe
import app.model.SocialLoginCredential
import app.result.ApiResult
import app.result.errorMaybe
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GoogleSignInErrorHandler(
    private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>,
    private val statusCallback: (Status) -> Unit,
    private val activity: Activity,
    private val viewModel: Connector
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val exception = ApiErrors.unwrap(error)
        val status = (exception as? ApiException)?.status
        if (status == null || (status.c == null)) {
            // Sign out of Google before reporting the result
            val options = Connector.signInOptions.value
            val client = GoogleSignIn.getClient(activity, options)
            client.signOut().subscribe(
                GoogleSignInSuccessHandler(continuation),
                GoogleSignInFailureHandler(viewModel, activity, continuation)
            )
        } else {
            // The continuation is resumed before the callback runs, so the caller receives its
            // failure even if the callback throws.
            continuation.resume(errorMaybe(Exception()))
            statusCallback(status)
        }
    }
}
