/*
 * Composes the details of one community report. It shows a rating card only when a global rate
 * exists, then the status card, then the comment if it is non-empty. Whether a rating exists also
 * decides whether the status card is shown read-only.
 */
package app.feedback3

import androidx.compose.runtime.Composable
import app.community.CommunityReportModel
import app.feedback2.CommentText
import feedback2.FeedbackCard
import feedback2.FeedbackViewModel

object FeedbackDetails {

    @Composable
    fun renderFeedbackDetails(viewModel: FeedbackViewModel, feedback: CommunityReportModel) {
        // A null rating or a null globalRate both skip the card and make the status card editable.
        val ratingValue = feedback.rating?.globalRate
        if (ratingValue != null) {
            // The rating is passed through toInt(); for a fractional rate this drops the fraction,
            // so 4.7 shows as 4.
            FeedbackCard.showCard(
                viewModel = viewModel,
                feedback = feedback,
                rating = ratingValue.toInt(),
                onClick = {
                    viewModel.onFeedbackSelected(feedback)
                },
            )
        }

        // Render the user info card
        FeedbackStatusCard.renderFeedbackStatus(
            viewModel = viewModel, 
            feedback = feedback, 
            isReadOnly = ratingValue != null
        )

        // Render the comment if available
        feedback.comment?.takeIf { it.isNotEmpty() }?.let { commentText ->
            CommentText(
                comment = commentText,
                onClick = viewModel::onCommentChanged
            )
        }
    }
}
