/*
 * On any error from the TokenModel flow, calls the view model's onRefreshTokenError; the collector
 * and throwable are not inspected.
 */
package prices

import kotlinx.coroutines.flow.FlowCollector
import app.model.TokenModel

class RefreshTokenWatchErrorHandler (
    private val viewModel: PricesBottomSheetVM,
) {
    suspend fun invoke(
        collector: FlowCollector<TokenModel>,
        e: Throwable,
    ) = viewModel.onRefreshTokenError()
}
