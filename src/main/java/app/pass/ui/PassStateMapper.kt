/*
 * Chooses the status chip for each pass state during composition. Every branch picks a chip kind
 * by tone, a localized string turned into annotated text, the shared BodyRegular style, and a
 * start icon tinted from the current color scheme. The tint is passed as a lambda, so the scheme
 * is read only when the chip invokes it, not when the chip is built. The when is an expression
 * with no else branch, so it must name every PassState value, and any new state needs its own
 * branch here.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.norvirio.android.R
import app.compose.image.ComposeImageResourceColored
import app.drawing.toAnnotatedText
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui.components3.InfoChipViewModel
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.NeutralChipViewModel
import app.ui.components3.PositiveChipViewModel
import app.ui.components3.WarningChipViewModel
import app.ui.components3.ChipViewModel
import app.model.PassState

// Text style shared by every status chip, built on each access.
private val BodyRegular: TextStyle
    get() = TextStyle(
        fontSize = TextSizes.body,
        fontWeight = FontWeight.Medium,
        fontFamily = Typography.defaultFontFamily,
    )

// Maps a pass state to the chip that shows its status.
@Composable
fun toStatusIcon(state: PassState): ChipViewModel =
    when(state) {
        // Activated is the only state shown as a positive green chip; it shares its check icon
        // with PurchaseInProgress, which differs in tone, color and text.
        PassState.Activated -> PositiveChipViewModel(
            text = stringResource(R.string.pass_state_activated).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.green.color
                },
                id = R.drawable.design_ic_check_circle_out,
            )
        )
        // Waiting, WeeklyRules, HolidaysRules and PurchasePending all use the amber warning chip;
        // only Waiting uses the alert icon, while the others use the clock icon.
        PassState.Waiting -> WarningChipViewModel(
            text = stringResource(R.string.pass_state_waiting_activation).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.amber.color
                },
                id = R.drawable.design_ic_alert_circle_out,
            )
        )
        // WeeklyRules and HolidaysRules are built alike and differ only in their string resource.
        PassState.WeeklyRules -> WarningChipViewModel(
            text = stringResource(R.string.pass_state_weekly_rules).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.amber.color
                },
                id = R.drawable.design_ic_clock_out,
            )
        )
        PassState.HolidaysRules -> WarningChipViewModel(
            text = stringResource(R.string.pass_state_holidays_rules).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.amber.color
                },
                id = R.drawable.design_ic_clock_out,
            )
        )
        // Deactivated and Disabled share one branch, so both show the same deactivated text and
        // cannot be told apart from the chip.
        PassState.Deactivated, PassState.Disabled -> NegativeChipViewModel(
            text = stringResource(R.string.pass_state_deactivated).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.red.color
                },
                id = R.drawable.design_ic_close_circle_out,
            )
        )
        // PurchaseInProgress reuses the Activated check icon, but in light blue on an info chip.
        PassState.PurchaseInProgress -> InfoChipViewModel(
            text = stringResource(R.string.pass_order_in_progress).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.lightBlue.color
                },
                id = R.drawable.design_ic_check_circle_out,
            )
        )
        // PaymentFailed matches the Deactivated chip in tone, red color and close icon; only its
        // text differs.
        PassState.PaymentFailed -> NegativeChipViewModel(
            text = stringResource(R.string.failed_payment).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.red.color
                },
                id = R.drawable.design_ic_close_circle_out,
            )
        )
        // PaymentPending is the only state that uses the right arrow icon.
        PassState.PaymentPending -> InfoChipViewModel(
            text = stringResource(R.string.order_to_finalize).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.lightBlue.color
                },
                id = R.drawable.design_ic_right_arrow_circle_out,
            )
        )
        // PurchasePending looks like the rules states, an amber clock on a warning chip, with the
        // status_pending text.
        PassState.PurchasePending -> WarningChipViewModel(
            text =  stringResource(R.string.status_pending).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.amber.color
                },
                id = R.drawable.design_ic_clock_out,
            )
        )
        // Unknown is the only neutral chip, drawn in grey with the question icon.
        PassState.Unknown -> NeutralChipViewModel(
            text = stringResource(R.string.status_unknown).toAnnotatedText(),
            textStyle = BodyRegular,
            startIcon = ComposeImageResourceColored(
                lazyColor = {
                    ColorSchemeFactory.lazyColorScheme.current.grey.color
                },
                id = R.drawable.design_ic_question_circle_out,
            )
        )
    }
