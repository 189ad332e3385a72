/*
 * Shows a network's warning text as a negative service message when the lookup succeeds.
 */
package energy

import app.result.ApiResult
import app.ui.components3.NegativeServiceMessageViewModel
import app.usecases.WarningMessageResponse

class MessageUpdater(private val viewModel: DetailsViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any result other than a successful WarningMessageResponse with content returns early,
        // leaving messageState unchanged.
        val message = ((result as? ApiResult.Success<*>)?.value as? WarningMessageResponse)?.content ?: return
        viewModel.messageState.value = NegativeServiceMessageViewModel(message, PoolEventSender(message))
    }
}
