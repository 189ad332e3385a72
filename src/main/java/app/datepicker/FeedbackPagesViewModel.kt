/*
 * Pairs a read-only, nullable vehicle-list flow with a writable flag flow for whether adding is
 * enabled.
 */
package app.datepicker

import app.comments.CommentPageModel
import feedback4.FeedbackVehicleViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal interface FeedbackPagesViewModel : CommentPageModel {
    val items: StateFlow<List<FeedbackVehicleViewModel>?>
    val addEnabledFlow: MutableStateFlow<Boolean>
}
