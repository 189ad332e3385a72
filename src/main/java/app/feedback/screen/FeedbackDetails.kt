/*
 * Composes the details section for one check-in in a fixed order. First comes a rating card when a
 * global rate exists, then the status message, one alert banner per line from the view model, a
 * pass banner when flagged, and finally the comment when it is not blank.
 */
package app.feedback.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import app.community.SuccessCheckinModel
import feedback2.AlertBanner
import feedback2.FeedbackCard
import app.drawing.JsonUtils
import app.drawing.styledText
import feedback2.FeedbackViewModel as ViewModel
import app.feedback2.CommentText
import app.theme.LocalColorScheme
import com.norvirio.android.R

@Composable
fun Content(viewModel: ViewModel, feedback: SuccessCheckinModel) {
    val rating = feedback.rating
    val globalRate = rating?.globalRate
    val comment = rating?.comment
    // The view model produces these lines on every recomposition. An empty result simply emits no
    // banners.
    val lines = viewModel.getFeedbackDetails(feedback)

    // The card needs both a rating and a global rate. Tapping it hands the whole feedback to
    // onFeedbackSelected.
    if (globalRate != null) {
        FeedbackCard.showCard(viewModel, feedback, globalRate) {
            viewModel.onFeedbackSelected(feedback)
        }
    }
    // A non-null global rate counts as submitted, which sends Message to its title-cased wording.
    Message(viewModel, feedback, globalRate != null)
    for (line in lines) {
        AlertBanner.show(text = line)
    }
    if (feedback.withVoltoraPass) {
        AlertBanner.show(
            text = styledText(
                stringResource(R.string.with_chargemap_pass),
                SpanStyle(color = LocalColorScheme.current.colors.bodyTextColor)
            )
        )
    }
    // Only a comment that nullIfBlank leaves non-null is shown. A missing rating skips it the same
    // way.
    val commentText = comment?.let { JsonUtils.nullIfBlank(it) }
    if (commentText != null) {
        CommentText(
            comment = commentText,
            onClick = viewModel::onCommentChanged
        )
    }
}
