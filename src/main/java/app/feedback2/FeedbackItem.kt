/*
 * Shows one community feedback entry as a banner followed by the comment body without its icon.
 * The banner's prompt text comes from the view model, with the author's name highlighted. Tapping
 * the comment forwards its text to the view model's onCommentChanged.
 */
package app.feedback2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.SpanStyle
import app.community.CommunityCommentModel
import app.compose.image.ComposeImageResourceColored
import app.drawing.TextStyles
import app.theme.LocalColorsFactory
import androidx.compose.runtime.collectAsState as collectAsStateScope
import com.norvirio.android.R
import feedback2.AlertBanner
import feedback2.FeedbackViewModel
import app.session.UserSession

@Composable
fun FeedbackItem(viewModel: FeedbackViewModel, feedback: CommunityCommentModel) {
    // The value is collected as Compose state, so a new recommended value recomposes this item and
    // recomputes the prompt. For example, while it is null and the author's id equals the session
    // user's id, false is passed.
    val recommended by viewModel.recommended.collectAsStateScope()
    // Until the view model has a value, the feedback's own flag decides.
    val commentText = viewModel.getCommentPrompt(
        recommended ?: (feedback.user.id != UserSession.getUserId()), feedback
    )

    AlertBanner.show(
        image = ComposeImageResourceColored(
            drawable = R.drawable.design_ic_chat,
            tint = { LocalColorsFactory.current.gray.x300 }
        ),
        text = TextStyles.applyStyleToMatch(
            text = commentText,
            match = feedback.user.name,
            style = SpanStyle(
                color = LocalColorsFactory.current.gray.x500
            )
        ),
        visible = false,
    )

    CommentText(showIcon = false, comment = feedback.comment, onClick = viewModel::onCommentChanged)
}
