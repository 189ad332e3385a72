/*
 * Forwards each item of the login flow built from a Smart Lock credential into the caller's
 * collector, suspending until that flow ends.
 */
package auth

import android.app.Activity
import com.google.android.gms.auth.api.credentials.Credential
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoginWithSmartLockFlow(
    private val context: Activity,
    private val loginUC: LoginWithSmartLockUC
) {

    suspend operator fun invoke(collector: FlowCollector<Any>, credentials: Credential) =
        collector.emitAll(loginUC.loginWithCredential(context, credentials))
}
