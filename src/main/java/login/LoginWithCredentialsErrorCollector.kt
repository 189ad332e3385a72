/*
 * Flow error handler that posts the caught error to LoginActivity as an ErrorResult event; unlike
 * AcceptCguErrorCollector, it does not touch any loading state.
 */
package login

import com.lorravo.feature.login.activity.presentation.LoginActivity
import app.dialogs.ErrorResult
import app.util.helpers.postTypedEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginWithCredentialsErrorCollector : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        postTypedEvent(LoginActivity::class, ErrorResult(error))
    }
}
