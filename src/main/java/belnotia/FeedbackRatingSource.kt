package belnotia

import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow as n1_2
import wizard.WizardState

/**
 * Wizard state that also exposes the rating selection.
 */
interface FeedbackRatingSource : WizardState {
    val ratingState: n1_2<ListEntry>
}
