/*
 * Gives FeedbackButtons the current filter selection and the three counts as observable flows.
 */
package app.feedback

import app.model.SortOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface FeedbackButtonsSource {
    val filterSelection: MutableStateFlow<SortOrder?>
    val buttonsModel: StateFlow<FeedbackFilterButtonsModel>
}
