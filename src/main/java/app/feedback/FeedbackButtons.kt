/*
 * Shows an uppercase heading over a row of three equal-width counter buttons for charges, reports
 * and comments, fed by a FeedbackButtonsSource. Both source flows are collected as Compose state,
 * so any new emission recomposes the buttons. A tap only passes the matching SortOrder to the
 * ReportTypeListener. The highlight follows filterSelection as the source holds it, so the
 * selection changes on screen only once something updates that flow.
 */
package app.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.SortOrder
import app.feedback.card.FeedbackItemButton
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory
import com.norvirio.android.R
import java.util.Locale

@Composable
internal fun FeedbackButtons(
    listener: ReportTypeListener,
    viewModel: FeedbackButtonsSource,
) {
    // filterSelection is nullable; when it is null, none of the three comparisons below match and
    // no button is highlighted.
    val filterSelection by viewModel.filterSelection.collectAsState()
    // Reading .value still subscribes through collectAsState, so a new model emission recomposes
    // and refreshes all three counts.
    val buttonsModel = viewModel.buttonsModel.collectAsState().value
    val totalCharge = buttonsModel.totalCharge
    val totalReport = buttonsModel.totalReport
    val totalComment = buttonsModel.totalComment

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Locale.ROOT keeps the uppercasing independent of the device locale, which matters for
        // letters like the Turkish dotted i.
        Text(
            text = stringResource(
                R.string.contribution_last_ninety_days
            ).uppercase(Locale.ROOT),
            style = TextStyle(
                fontSize = TextSizes.textSize11,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.jakartaFamily,
                color = ColorSchemeFactory.lazyColorScheme.current.gray.shade8,
            )
        )
        // The row takes its height from its tallest child's maximum intrinsic height, so one label
        // that wraps sets the height bound for all three buttons.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With weight 1f on each button, each one gets a third of the row width after the two
            // 8dp gaps. pluralStringResource picks the plural form from the count, so 1 uses the
            // singular and 0 or 5 use another form. A zero count disables the button, and any
            // other value enables it.
            FeedbackItemButton(
                modifier = Modifier.weight(1f),
                resId = R.drawable.design_ic_lightning_out,
                color = ColorSchemeFactory.lazyColorScheme.current.red.shade6,
                value = totalCharge.toString(),
                text = pluralStringResource(R.plurals.generic_charge, totalCharge),
                onAction = { listener.onTypeSelected(SortOrder.CHECKIN) },
                selected = filterSelection == SortOrder.CHECKIN,
                enabled = totalCharge != 0
            )
            FeedbackItemButton(
                modifier = Modifier.weight(1f),
                resId = R.drawable.design_ic_speakerphone_out,
                color = ColorSchemeFactory.lazyColorScheme.current.accent.shade6,
                value = totalReport.toString(),
                text = pluralStringResource(R.plurals.generic_report, totalReport),
                onAction = { listener.onTypeSelected(SortOrder.REPORT) },
                selected = filterSelection == SortOrder.REPORT,
                enabled = totalReport != 0
            )
            FeedbackItemButton(
                modifier = Modifier.weight(1f),
                resId = R.drawable.design_ic_chat_alt,
                color = ColorSchemeFactory.lazyColorScheme.current.gray.shade6,
                value = totalComment.toString(),
                text = pluralStringResource(R.plurals.generic_comment, totalComment),
                onAction = { listener.onTypeSelected(SortOrder.COMMENT) },
                selected = filterSelection == SortOrder.COMMENT,
                enabled = totalComment != 0
            )
        }
    }
}
