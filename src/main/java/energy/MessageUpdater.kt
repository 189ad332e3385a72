package energy

import app.ui.components3.NegativeServiceMessageViewModel

/**
 * Shows each received text as a negative service message, replacing the current one.
 */
class MessageUpdater(private val viewModel: DetailsViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.messageState.value = NegativeServiceMessageViewModel(message, PoolEventSender(message))
    }
}
