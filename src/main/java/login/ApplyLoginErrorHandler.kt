/*
 * Posts any error from the login flow to LoginActivity as an ErrorResult, ignoring the collector.
 */
package login

import app.dialogs.ErrorResult
import app.util.helpers.postTypedEvent
import com.lorravo.feature.login.activity.presentation.LoginActivity

class ApplyLoginErrorHandler {
    suspend operator fun invoke(collector: Any?, e: Throwable) {
        ErrorResult(e).postTypedEvent<LoginActivity>()
    }
}
