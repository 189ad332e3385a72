package pickers

import app.comments.CommentPageModel
import feedback4.FeedbackVehicleViewModel
import kotlinx.coroutines.flow.StateFlow

/** A wizard page asking which of the user's vehicles was used; null while no user is signed in. */
interface QuestionViewModel : CommentPageModel {
    val vehiclesFlow: StateFlow<List<FeedbackVehicleViewModel>?>
    val isAddingFlow: StateFlow<Boolean>
}
