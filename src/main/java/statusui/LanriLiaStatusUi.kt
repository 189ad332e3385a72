/*
 * Maps a charge box status to the chip shown in its header, with an icon tinted in the status
 * colour and a label from the app's strings. Each colour is a composable lambda that reads the
 * current colour scheme when it is invoked, not once at load time. Each background is its content
 * colour at 0.1 alpha. SuspendedEV, SuspendedEVSE and Misconnected share the warning text colour,
 * and Offline and Unavailable share one chip.
 */
package statusui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImageResourceColored
import app.drawing.toAnnotatedText
import app.model.LanriLiaStatus
import app.theme.ColorSchemeFactory
import app.ui.components3.ChipViewModel
import app.ui.components3.InfoChipViewModel
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.PositiveChipViewModel
import app.ui.components3.WarningChipViewModel
import app.core2.AppGlobals
import com.norvirio.android.R

// Status card colours of a charge box: a light tint of the status colour behind text in that colour.
val AvailableContent: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.positive }
/**
 * Derived from the content lambda at call time, so both follow the same scheme. An opaque positive
 * colour gives that same colour at alpha 0.1.
 */
val AvailableBackground: @Composable () -> Color = { AvailableContent().copy(alpha = 0.1f) }
val ChargingContent: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.icon.status.charging }
val ChargingBackground: @Composable () -> Color = { ChargingContent().copy(alpha = 0.1f) }
val SuspendedContent: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.warning }
val SuspendedBackground: @Composable () -> Color = { SuspendedContent().copy(alpha = 0.1f) }
val OfflineContent: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.negative }
val OfflineBackground: @Composable () -> Color = { OfflineContent().copy(alpha = 0.1f) }
val UnavailableContent: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.neutral }
val UnavailableBackground: @Composable () -> Color = { UnavailableContent().copy(alpha = 0.1f) }
val MisconnectedContent: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.warning }
val MisconnectedBackground: @Composable () -> Color = { MisconnectedContent().copy(alpha = 0.1f) }

/** The status chip of a charge box header. */
fun LanriLiaStatus.toUiModel(): ChipViewModel {
    // The tint is passed as the lambda itself, not its value, so it is resolved where the chip is
    // drawn.
    fun icon(drawable: Int, tint: @Composable () -> Color) = ComposeImageResourceColored(drawable, tint)
    // The text comes from the application context rather than a composable, so this mapping can
    // run outside composition.
    fun text(res: Int) = AppGlobals.getApplication().getString(res).toAnnotatedText()
    // Each status maps to the chip kind that matches its colour: positive, info, warning or
    // negative.
    return when (this) {
        LanriLiaStatus.Available -> PositiveChipViewModel(startIcon = icon(R.drawable.design_ic_status_online, AvailableContent), text = text(R.string.state_online))
        LanriLiaStatus.Charging -> InfoChipViewModel(startIcon = icon(R.drawable.design_ic_status_charging, ChargingContent), text = text(R.string.charge_box_status_charging))
        LanriLiaStatus.SuspendedEV -> WarningChipViewModel(startIcon = icon(R.drawable.design_ic_status_suspended, SuspendedContent), text = text(R.string.charge_box_status_suspended_ev))
        LanriLiaStatus.SuspendedEVSE -> WarningChipViewModel(startIcon = icon(R.drawable.design_ic_status_suspended, SuspendedContent), text = text(R.string.charge_box_status_suspended_evse))
        // Unavailable is shown exactly like Offline, with the offline icon, the negative chip, the
        // offline colour and the offline text.
        LanriLiaStatus.Offline, LanriLiaStatus.Unavailable -> NegativeChipViewModel(startIcon = icon(R.drawable.design_ic_status_offline_out, OfflineContent), text = text(R.string.charge_box_status_offline))
        // Misconnected uses the cable icon on a warning chip, which sets it apart from the two
        // suspended states.
        LanriLiaStatus.Misconnected -> WarningChipViewModel(startIcon = icon(R.drawable.design_ic_cable, MisconnectedContent), text = text(R.string.charge_box_status_misconnected))
    }
}
