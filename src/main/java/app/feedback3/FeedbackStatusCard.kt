/*
 * Composes the status part of a report. A first banner says who reported and when, a second banner
 * shows the localized reason, and a badge appears when the operator was warned. The first banner's
 * wording depends on three things: whether the card is read-only, the view model's recommended
 * flag (or the report's anonymity if that flag is null), and whether the reason is a charge
 * problem. The recommended flag is collected as Compose state, so the card recomposes when the
 * flag changes.
 */
package app.feedback3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.community.CommunityReportModel
import app.drawing.capitalizeFirst
import app.drawing.styledText as styleText
import app.drawing.highlightText
import app.drawing.styledText
import app.drawing.toAnnotatedText
import app.format.formatRelative
import app.compose.image.ComposeImageResourceColored as TintedDrawable
import app.result.toLocalizedString
import app.theme.ColorSchemeFactory
import androidx.compose.runtime.collectAsState as collectAsScope
import feedback2.AlertBanner
import feedback2.FeedbackViewModel
import report.ReportReason
import com.norvirio.android.R

object FeedbackStatusCard {

    @Composable
    fun renderFeedbackStatus(viewModel: FeedbackViewModel, feedback: CommunityReportModel, isReadOnly: Boolean) {
        // A null value here is replaced below by the negation of feedback.isAnonymous.
        val isRecommended: Boolean? by viewModel.recommended.collectAsScope()
        val userName = feedback.user.name

        val reason: ReportReason = feedback.reason
        // If localizing the label key throws, the enum constant's name is shown instead.
        val reasonTitle = try {
            reason.labelKey.toLocalizedString()
        } catch (e: Exception) {
            reason.name
        }

        val context = LocalContext.current
        val feedbackDate = formatRelative(feedback.incidentDate, context, 60000L)
        val fontBold = SpanStyle(
            color = ColorSchemeFactory.current.accentColors.strong,
            fontWeight = FontWeight.Bold
        )

        // For example, a null flag on an anonymous report gives false, which selects the wording
        // without the user name.
        val isRecommendedFallback = isRecommended ?: !feedback.isAnonymous

        val other = ReportReason.chargeProblemReasons
        // Membership in chargeProblemReasons picks the charge-problem strings in both wording
        // branches.
        val isOther = other.contains(reason)

        val iconTemplateForType = TintedDrawable(R.drawable.design_ic_speakerphone) {
            ColorSchemeFactory.current.neutralColors.icon
        }

        // 1. User Name and Date
        // Varies by card visibility status
        val dateColored = if (!isReadOnly && isRecommendedFallback) {
            // Named wording, used only when the card is editable and the flag is true. Both
            // strings take the user name and the lowercased date, and the name is styled bold in
            // the strong accent colour.
            val messageUserReport = if (isOther) {
                stringResource(R.string.user_charge_problem, userName, feedbackDate.lowercase())
            } else {
                stringResource(R.string.user_charge_not_accessible, userName, feedbackDate.lowercase())
            }
            messageUserReport.highlightText(userName, fontBold, SpanStyle())
        } else {
            // No user name in this branch. Charge problems show plain text with only the first
            // letter capitalized.
            if (isOther) {
                stringResource(R.string.report_charge_problem, feedbackDate).capitalizeFirst().toAnnotatedText()
            } else {
                // The part passed for highlighting is the same template formatted with an empty
                // date, so the bold style targets the fixed wording rather than the date.
                stringResource(R.string.feedback_fail_ago, feedbackDate).capitalizeFirst().highlightText(
                    stringResource(R.string.feedback_fail_ago, ""),
                    fontBold,
                    SpanStyle()
                )
            }
        }

        // Render first alert (User name & Date go here)
        AlertBanner.show(iconTemplateForType, dateColored, false)

        // Render second alert (Report reason goes here)
        AlertBanner.show(text = reasonTitle.styleText(
            style = SpanStyle(
                color = ColorSchemeFactory.current.neutralColors.text
            )
        ))

        // Operator reported badge logic
        feedback.isOperatorWarned?.takeIf { it }?.let {
            // Shown only when isOperatorWarned is true; both null and false show nothing.
            OperatorReportedSection.renderOperatorReported()
        }
    }
}
