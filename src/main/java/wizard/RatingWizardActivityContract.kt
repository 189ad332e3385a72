package wizard

import androidx.compose.runtime.Composable
import app.core2.TransitionAnim
import rating2.RatingFlowViewModel

/** What the rating wizard's activity offers its screen: the flow, navigation and the step actions. */
interface RatingWizardActivityContract {
    val composeContent: @Composable () -> Unit
    val state: RatingFlowViewModel
    fun transitionAnim(): TransitionAnim
    fun bindings()
    fun onBack()
    fun onBackClicked()
    fun goNext()
    fun finishWithResult()
    fun clearComment()
    fun onCommentSubmitted()
    fun onCommentChanged(text: String)
    fun showCloseDialog()
    fun onSend()
}
