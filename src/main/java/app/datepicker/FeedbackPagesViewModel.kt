package app.datepicker

import app.comments.CommentPageModel
import feedback4.FeedbackVehicleViewModel
import kotlinx.coroutines.flow.StateFlow as n1_2
import kotlinx.coroutines.flow.MutableStateFlow as o1_2

/**
 * Page model for the vehicle step; a null items value selects the placeholder row.
 */
internal interface FeedbackPagesViewModel : CommentPageModel {
    val items: n1_2<List<FeedbackVehicleViewModel>?>
    val addEnabledFlow: o1_2<Boolean>
}
