/*
 * Resumes a suspended login with the given throwable wrapped as an error result, for use as the
 * failure callback of fetchMeEmail.
 */
package app.login.apple2

import app.model.SocialLoginCredential
import app.result.ApiResult
import app.result.errorMaybe
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LoginErrorHandler(
    private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = continuation.resume(errorMaybe(error))
}
