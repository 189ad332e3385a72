/*
 * Turns a pass DisplayStatus into a chip by choosing twice: first the label text, then the chip
 * kind. The label `when` has no else branch, so a new DisplayStatus value must be given a label
 * before this compiles. The chip `when` ends in else, so a new value silently gets a warning chip.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.drawing.toAnnotatedText
import app.ui.components3.ChipViewModel
import app.ui.components3.InfoChipViewModel
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.PositiveChipViewModel
import app.ui.components3.WarningChipViewModel
import com.norvirio.android.R
import pass.DisplayStatus

/** The chip that shows a pass's display status: positive when active, warning for rules and waits, negative when off or failed. */
@Composable
fun rememberStatusModel(status: DisplayStatus): ChipViewModel {
    val text = stringResource(
        when (status) {
            DisplayStatus.ACTIVATED -> R.string.pass_state_activated
            DisplayStatus.NEVER_ACTIVATED -> R.string.pass_state_waiting_activation
            DisplayStatus.WEEKLY_RULES -> R.string.pass_state_weekly_rules
            DisplayStatus.HOLIDAYS_RULES -> R.string.pass_state_holidays_rules
            DisplayStatus.ORDER_ABANDONED -> R.string.order_state_abandonned_cart
            DisplayStatus.ORDER_CONFIRMED -> R.string.order_state_paid
            DisplayStatus.ORDER_FAILED -> R.string.order_state_payment_failed
            DisplayStatus.ORDER_PROCESSING -> R.string.order_state_payment_processing
            // DISABLED and UNKNOWN share the deactivated label, and both also get a negative chip
            // below.
            DisplayStatus.DISABLED, DisplayStatus.UNKNOWN -> R.string.pass_state_deactivated
        }
    ).toAnnotatedText()
    // Example: NEVER_ACTIVATED, WEEKLY_RULES, HOLIDAYS_RULES and ORDER_ABANDONED match no branch,
    // so they fall to else and get a warning chip.
    return when (status) {
        DisplayStatus.ACTIVATED -> PositiveChipViewModel(text = text)
        // An order that is paid or still processing is shown as information, not as a warning.
        DisplayStatus.ORDER_CONFIRMED, DisplayStatus.ORDER_PROCESSING -> InfoChipViewModel(text = text)
        DisplayStatus.DISABLED, DisplayStatus.UNKNOWN, DisplayStatus.ORDER_FAILED -> NegativeChipViewModel(text = text)
        else -> WarningChipViewModel(text = text)
    }
}
