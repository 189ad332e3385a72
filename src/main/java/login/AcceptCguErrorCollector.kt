/*
 * Flow error handler that first stops the view model's loading state, then posts the caught error
 * to LoginActivity wrapped in an ErrorResult event.
 */
package login

import com.lorravo.feature.login.activity.presentation.LoginActivity
import app.dialogs.ErrorResult
import app.util.helpers.postTypedEvent
import kotlinx.coroutines.flow.FlowCollector

class AcceptCguErrorCollector(
    val viewModel: LoginActivityVM
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.stopLoading()
        postTypedEvent(LoginActivity::class, ErrorResult(error))
    }
}
