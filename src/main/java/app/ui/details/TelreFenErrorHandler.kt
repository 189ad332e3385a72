/*
 * Handles a failed flow by clearing the view model's telreFenLoading flag, ignoring the collector
 * and the error.
 */
package app.ui.details

import kotlinx.coroutines.flow.FlowCollector

internal class TelreFenErrorHandler(
    private val viewModel: ConnectorDetailsBottomSheetVM
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        viewModel.telreFenLoading.value = false
    }
}
