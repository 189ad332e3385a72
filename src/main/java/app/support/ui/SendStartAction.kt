/*
 * Sets the view model's sending flag to true each time it is invoked.
 */
package app.support.ui

import kotlinx.coroutines.flow.FlowCollector

internal class SendStartAction(
    private val viewModel: SupportBottomSheetViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.sendingFlow.value = true
    }
}
