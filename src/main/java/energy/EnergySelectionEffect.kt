/*
 * When invoked, posts a content report of the owner's status and title, and returns silently if
 * the owner state or its status is null.
 */
package energy

import app.messages.ContentReportEvent
import app.util.helpers.postEventWithoutPrefix

class EnergySelectionEffect(val viewModel: DetailsViewModel) : () -> Unit {

    override fun invoke() {
        val marker = viewModel.ownerState.value?.status ?: return
        val title = viewModel.ownerState.value?.title
        postEventWithoutPrefix(
            ContentReportEvent(marker, title)
        )
    }
}
