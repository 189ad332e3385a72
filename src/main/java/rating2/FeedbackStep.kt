/*
 * Shows the current trip state as a one-item feedback list and binds a toggle to the view model's
 * time flag. selectedFlow reads the inverted timeFlow, and onDisabledChanged writes back to
 * timeFlow, the clock and tripState in one pass, so all three move together. Prompt, label and
 * detail texts come from the shared FeedbackViewModel.FeedbackTexts builders. Selecting a
 * feedback, setComment and onEnter do nothing here, so the feedback list is always built from
 * tripState alone.
 */
package rating2

import androidx.compose.runtime.Composable
import app.community.CommunityCommentModel as CommentModel
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityModel
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.feedback.mapping.FeedbackMapper
import app.theme.RibbonIcon
import com.norvirio.android.R
import contracts.FeedbackStepContract
import feedback2.FeedbackViewModel
import home.dialogs.Ribbon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.text.AnnotatedString
import rating.TripPoolViewModel
import text.FormatText
import text.Text as LocalizedText

class FeedbackStep(
    private val ratingVM: TripPoolViewModel
) : RatingStep,
    DialogComposeView(),
    FeedbackStepContract {

    override val enabled = true

    override val isAvailable: Boolean
        get() = true

    // ── Header ───────────────────────────────────────────────────────────────

    override val title: LocalizedText =
        FormatText(R.string.evaluate_the_pool)

    override val ribbonContent: (@Composable () -> Int)? =
        { Ribbon(icon = RibbonIcon.Magnifier) }

    override val subtitle: LocalizedText =
        FormatText(R.string.what_feedback_look_like)

    override val submitted = MutableStateFlow(false)

    // ── Toggle ───────────────────────────────────────────────────────────────

    /** Inverse of the view model's time flag. */
    override val selectedFlow = ratingVM.timeFlow.mapState(coroutineScope) { !it }

    /** Stores the inverted flag in the view model, its clock and the current feedback. */
    override fun onDisabledChanged(disabled: Boolean) {
        // Example: disabled = true gives hasTime = false, so timeFlow becomes false and
        // selectedFlow, its inverse, emits true, matching the value passed in.
        val hasTime = !disabled
        ratingVM.timeFlow.value = hasTime
        ratingVM.clock.setEnabled(hasTime)
        // The current tripState and hasTime (as isAnonymous) go to FeedbackMapper.copyFeedback,
        // and the result replaces tripState, which also updates feedbackListState.
        ratingVM.tripState.value = FeedbackMapper.copyFeedback(
            feedback = ratingVM.tripState.value,
            isAnonymous = hasTime
        )
    }

    // ── Feedback list ────────────────────────────────────────────────────────

    override val feedbackListState: StateFlow<List<CommunityModel>> =
        ratingVM.tripState.mapState(coroutineScope) { listOf(it) }

    override fun onFeedbackSelected(feedback: CommunityModel) { }

    /**
     * Starts empty, and setComment below does not add to it.
     */
    override val commentState = MutableStateFlow<List<CommentModel>>(emptyList())

    override fun setComment(comment: String) { }

    override fun onEnter() {
    }

    /**
     * The annotation means this can only be called during composition, and it forwards both
     * arguments unchanged to the shared builder.
     */
    @Composable
    override fun getCommentPrompt(hasTime: Boolean, feedback: CommunityCommentModel): String =
        FeedbackViewModel.FeedbackTexts.buildCommentPrompt(hasTime, feedback)

    @Composable
    override fun getRatingLabel(hasTime: Boolean, feedback: CommunityModel): String =
        FeedbackViewModel.FeedbackTexts.buildRatingLabel(hasTime, feedback)

    /**
     * Returns one styled string per detail tag that the shared builder derives from the feedback.
     */
    @Composable
    override fun getFeedbackDetails(feedback: CommunityBaseModel): List<AnnotatedString> =
        FeedbackViewModel.FeedbackTexts.buildDetailTags(feedback)
}
