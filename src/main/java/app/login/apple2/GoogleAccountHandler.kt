/*
 * Completes a suspended social sign-in once a Google account arrives: the account is turned into a
 * result by Connector.toCredentialResult, and the waiting continuation is resumed with that
 * result.
 */
package app.login.apple2

import app.model.SocialLoginCredential
import app.result.ApiResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GoogleAccountHandler(
    private val continuation: CancellableContinuation<ApiResult<Throwable, SocialLoginCredential>>,
    private val viewModel: Connector
) : (GoogleSignInAccount) -> Unit {
    override fun invoke(account: GoogleSignInAccount) {
        val res = Connector.toCredentialResult(viewModel, account)
        continuation.resume(res)
    }
}
