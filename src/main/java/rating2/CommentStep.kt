/*
 * Collects a free-text comment during rating and writes it into the trip state held by the shared
 * TripPoolViewModel. Typed text is sanitized and kept in a private state flow, which also drives
 * commentState through mapToModels. Nothing reaches the view model until sendComment or
 * skipComment runs, so the expected order is any number of updateComment calls followed by one of
 * those two. skipComment clears the text first, so the stored comment becomes null.
 */
package rating2

import androidx.compose.runtime.Composable
import app.comments.CommentEditListener
import app.community.CommunityReportModel
import app.community.CommunitySuccessCheckinModel
import app.community.CommunitySuccessCheckinModel.Companion.withRating
import app.dialogs.DialogComposeView
import app.drawing.sanitize
import app.ui.components3.LoginType
import app.ui.components3.mapToModels
import com.norvirio.android.R
import contracts.CommentStepContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rating.TripPoolViewModel
import text.FormatText
import text.Text as LocalizedText

class CommentStep(
    val ratingVM: TripPoolViewModel
) : RatingStep,
    CommentStepContract,
    CommentEditListener,
    DialogComposeView() {

    /**
     * Holds only sanitized text, and the empty string means no comment.
     */
    private val commentText = MutableStateFlow("")

    override val enabled = true

    override val title: LocalizedText = FormatText(R.string.evaluate_the_pool)

    override val subtitle: LocalizedText? = FormatText(R.string.ask_another_usefull_info)

    /**
     * Derived from commentText, so every updateComment or skipComment also changes what this flow
     * emits.
     */
    override val commentState: StateFlow<LoginType?> = commentText.mapToModels(
        loadingFlow = null,
        scope = coroutineScope
    )

    override val ribbonContent: (@Composable () -> Int)? = null

    override val feedbackState: StateFlow<Boolean> = MutableStateFlow(true)

    override val isAvailable: Boolean
        get() = true

    override fun onEnter() {
    }

    override fun skipComment() {
        // Clearing before syncing makes the sync store null rather than text typed earlier.
        commentText.value = ""
        syncCommentToFeedback()
    }

    override fun updateComment(text: String) {
        // Only the local flow changes here, so tripState keeps its old comment until sendComment
        // runs.
        val sanitized = text.sanitize()
        commentText.value = sanitized
    }

    override fun sendComment() {
        syncCommentToFeedback()
    }

    override fun onDismissed() {}
    override fun onSubmitted() {}

    // ─── Helpers ──────────────────────────────────────────────────────────────

    /** Writes the comment (null when empty) into the current report or check-in rating. */
    private fun syncCommentToFeedback() {
        // Example: "" becomes null, while "Nice" stays "Nice".
        val comment = commentText.value.ifEmpty { null }
        // A check-in with no rating passes null to withRating through the safe call, and any other
        // state type is left unchanged.
        val current = ratingVM.tripState.value
        when (current) {
            is CommunityReportModel -> ratingVM.tripState.value = current.copy(comment = comment)
            is CommunitySuccessCheckinModel -> ratingVM.tripState.value = current.withRating(
                current.rating?.copy(comment = comment)
            )
            else -> Unit
        }
    }
}
