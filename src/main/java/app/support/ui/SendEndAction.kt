/*
 * Clears the view model's sending flag on each call and ignores the cause, so the reset happens
 * whether or not an error occurred.
 */
package app.support.ui

import kotlinx.coroutines.flow.FlowCollector

internal class SendEndAction(
    private val viewModel: SupportBottomSheetViewModel
) : suspend (FlowCollector<Unit>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable?) {
        viewModel.sendingFlow.value = false
    }
}
