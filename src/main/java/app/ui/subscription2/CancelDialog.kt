/*
 * Renders a subscription cancellation confirmation dialog: a header with a red exclamation icon
 * and a title, a body of three paragraphs, and a footer with two buttons. Each paragraph comes
 * from an outer string resource whose placeholder is filled by an inner string, and that inner
 * text is then made bold where it matches inside the result. The renewal date is formatted as day,
 * full month name and year in the current locale, and the recurring delay goes through
 * formatPeriod. Clicks go to onStartClick and onEndClick, which do nothing by default.
 */
package app.ui.subscription2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.warning.FooterWarningRowDialogContentVM
import app.dialog.HeaderFooterDialogContent
import app.feedback.card.BadgeLabel
import app.format.formatPeriod
import app.header3.HeaderDialogInfoContent
import app.image.IconImage
import app.locale.currentLocale
import app.theme.appColors
import app.ui2.TextSizes
import app.ui2.Typography
import app.drawing.applyStyleToMatch
import app.drawing.toAnnotatedText
import com.norvirio.android.R
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.DateTimeSpan

@Composable
fun CancelDialog(
    recurringDelay: DateTimeSpan,
    renewalDate: DateTime,
    isLoading: Boolean,
    onStartClick: () -> Unit = {},
    onEndClick: () -> Unit = {},
) {
    // The header icon is tinted with the red palette's shade300 to mark the dialog as a warning.
    val headerImage = IconImage(
        res = R.drawable.design_ic_exclamation_circle_out,
        tint = appColors.red.shade300,
    )
    // The footer gets the negation of isLoading as its enabled flag, so both buttons are disabled
    // while a load is in progress and enabled again once it ends.
    HeaderFooterDialogContent(
        header = HeaderDialogInfoContent(
            image = headerImage,
            text = R.string.subscription_cancel_dialog_title,
        ),
        body = {
            val bodyStyle = TextStyle(
                fontSize = TextSizes.medium,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.fontFamily,
            ).copy(color = appColors.blue.shade400)

            val dateFormat = DateFormat("dd MMMM YYYY").withLocale(currentLocale())
            val endDateString = stringResource(
                R.string.subscription_cancel_dialog_argu1_1,
                renewalDate.format(dateFormat),
            ).toAnnotatedText()
            val dialogTitle = stringResource(R.string.subscription_cancel_dialog_argu1, endDateString).applyStyleToMatch(
                textToMatch = endDateString,
                spanStyle = SpanStyle(fontWeight = FontWeight.Bold),
            )

            val commitmentString = stringResource(R.string.subscription_cancel_dialog_argu2_1)
            val subscription = stringResource(R.string.subscription_cancel_dialog_argu2, commitmentString).applyStyleToMatch(
                textToMatch = commitmentString,
                spanStyle = SpanStyle(fontWeight = FontWeight.Bold),
            )

            val delayString = stringResource(
                R.string.subscription_cancel_dialog_argu3_1,
                formatPeriod(recurringDelay),
            ).toAnnotatedText()
            val cancel = stringResource(R.string.subscription_cancel_dialog_argu3, delayString).applyStyleToMatch(
                textToMatch = delayString,
                spanStyle = SpanStyle(fontWeight = FontWeight.Bold),
            )

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The paragraphs keep this order: end date, commitment, then delay. Each one is
                // wrapped in a BadgeLabel that shares the same bodyStyle as its Text, and the
                // Column puts 8 dp between them.
                listOf(
                    dialogTitle,
                    subscription,
                    cancel,
                ).forEach {
                    BadgeLabel(textStyle = bodyStyle) {
                        Text(text = it, style = bodyStyle)
                    }
                }
            }
        },
        footer = FooterWarningRowDialogContentVM(
            onStartButtonClick = onStartClick,
            onEndButtonClick = onEndClick,
            areButtonsEnabled = !isLoading,
        ),
    )
}
