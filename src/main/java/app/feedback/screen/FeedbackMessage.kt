/*
 * Builds the status banner for a check-in from its creation time, user name and whether it has
 * been rated. A flag comes from viewModel.recommended via collectState and falls back to the
 * feedback's anonymity. Together with the submitted flag it chooses among three string templates,
 * each with a span styled in the body text colour.
 */
package app.feedback.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import feedback2.AlertBanner
import feedback2.FeedbackViewModel
import app.community.SuccessCheckinModel
import app.format.formatRelative as formatRelativeTime
import app.theme.LocalColorScheme
import app.drawing.TextStyles.applyStyleToMatch as highlightText
import app.drawing.styledText
import app.compose.image.ComposeImageResourceColored
import app.ui.collectState
import com.norvirio.android.R
import java.util.Locale

@Composable
fun Message(viewModel: FeedbackViewModel, feedback: SuccessCheckinModel, isSubmitted: Boolean) {
    val successState = collectState(viewModel.recommended)
    val userName = feedback.user.name
    val context = LocalContext.current
    val timeAgo = formatRelativeTime(feedback.creationDate, context, 60000L)
    val highlightStyle = SpanStyle(
        color = LocalColorScheme.current.colors.bodyTextColor,
        fontWeight = FontWeight.Normal
    )
    // Falls back to the feedback's own flag while the view model has no value yet
    val showSuccess = successState.value ?: !feedback.isAnonymous
    // The icon tint is read from LocalColorScheme inside the lambda, not captured here.
    val image = ComposeImageResourceColored(R.drawable.design_ic_lightning) {
        LocalColorScheme.current.iconColors.primary
    }
    // A submitted feedback always takes the else branch, whatever showSuccess is. The two success
    // templates are used only for unsubmitted feedback with showSuccess true.
    val messageText = if (!isSubmitted && showSuccess) {
        // The user's name is highlighted only when known; otherwise the template is filled with the
        // relative time.
        if (userName != null) {
            // Locale.ROOT keeps the lower-casing of the time text independent of the device's
            // locale rules.
            val lowerTimeAgo = timeAgo.lowercase(Locale.ROOT)
            highlightText(
                stringResource(R.string.user_charge_success, userName, lowerTimeAgo),
                userName,
                highlightStyle
            )
        } else {
            styledText(stringResource(R.string.feedback_success_ago, timeAgo), highlightStyle)
        }
    } else {
        // The match text is the same template filled with an empty time, so only its fixed wording
        // is styled. The full string has its first character title-cased, but the match text does
        // not.
        highlightText(
            stringResource(R.string.feedback_success_ago, timeAgo).replaceFirstChar { it.titlecase() },
            stringResource(R.string.feedback_success_ago, ""),
            highlightStyle
        )
    }
    AlertBanner.show(image, messageText, false)
}
