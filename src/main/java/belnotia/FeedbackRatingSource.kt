/*
 * A wizard state that also exposes the rating as an observable list entry.
 */
package belnotia

import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow
import wizard.WizardState

interface FeedbackRatingSource : WizardState {
    val ratingState: StateFlow<ListEntry>
}
