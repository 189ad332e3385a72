/*
 * Turns a two-element list from a sign-in callback into a successful SocialLoginCredential and
 * resumes the waiting continuation with it.
 */
package app.login.apple2

import app.model.SocialLoginCredential
import app.result.ApiResult
import app.result.successMaybe
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringPairHandler(private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>) : (List<*>) -> Unit {
    override fun invoke(params: List<*>) {
        // Element 1 becomes the first constructor argument and element 0 the second. A shorter
        // list or a non-String element throws instead of resuming.
        val password = params[1] as String
        val social = params[0] as String
        val res = successMaybe(SocialLoginCredential(password, social))
        continuation.resume(res)
    }
}
