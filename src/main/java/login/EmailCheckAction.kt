/*
 * Starts an email check when invoked and collects it in the view model's coroutine scope, passing
 * UpdateEmailAction and PrintStackTraceAction to collectIn.
 */
package login

import app.usecases.GetAvailableUsernameFlatMapCoroutine
import app.usecases.UsernameAvailabilityErrorHandler
import app.usecases.collectIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.catch

class EmailCheckAction(
    val viewModel: LoginActivityRegisterVM,
    val email: String
) : () -> Unit {
    override fun invoke() {
        val repo = viewModel.accountRepository
        // transformLatest cancels the transform still running for an earlier emission whenever the
        // observed service emits again.
        val flow = repo.service.observe().transformLatest(GetAvailableUsernameFlatMapCoroutine(null, repo, email))
        val safeFlow = flow.catch(UsernameAvailabilityErrorHandler(3, null))
        val scope = viewModel.getCoroutineScope()
        val onError = PrintStackTraceAction
        val onSuccess = UpdateEmailAction(viewModel)
        collectIn(safeFlow, scope, onError, onSuccess)
    }
}
