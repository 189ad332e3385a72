/*
 * Runs when the login flow starts: it sets sharedVM.cguVisible to false and sets the caller's
 * success flow to true before any value arrives.
 */
package login

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ApplyLoginSuccessState(
    private val viewModel: LoginActivityVM,
    private val successFlow: MutableStateFlow<Boolean>,
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.sharedVM.cguVisible.value = false
        successFlow.value = true
    }
}
