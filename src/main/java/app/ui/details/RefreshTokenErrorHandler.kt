/*
 * Ignores both the collector and the error it receives, and just calls the view model's showError.
 */
package app.ui.details

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTokenErrorHandler(
    private val viewModel: ConnectorDetailsBottomSheetVM
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable?) =
        viewModel.showError()
}
