/*
 * Converts each PowerStatus into a chip view model. The chip subtype, icon and tint follow the
 * status, while the label always comes from the status's errors turned into localized, annotated
 * text. Tints are passed as composable lambdas rather than colors, so the scheme is read when the
 * chip draws and this mapping itself needs no composition. The when is used as an expression
 * without an else, so adding a PowerStatus value fails compilation until it gets a branch.
 */
package app.pass.ui

import app.compose.image.ComposeImageResourceColored
import app.model.PowerStatus
import app.result.toLocalizedString
import app.drawing.toAnnotatedText
import app.ui.components3.ChipViewModel
import app.ui.components3.InfoChipViewModel
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.PositiveChipViewModel
import app.ui.components3.WarningChipViewModel
import com.norvirio.android.R

/**
 * Maps a [PowerStatus] to the chip shown for it: a tinted status icon and the status label.
 */
fun PowerStatus.toUiModel(): ChipViewModel {
    val statusLatest = this
    return when (statusLatest) {
        // Online is the only status mapped to the positive chip.
        PowerStatus.Online -> PositiveChipViewModel(
            icon = ComposeImageResourceColored(
                drawable = R.drawable.design_ic_status_online,
                colorize = OnlineTintLambda.instance,
            ),
            text = statusLatest.errors.toLocalizedString().toAnnotatedText(),
        )

        // Charging alone uses the info chip.
        PowerStatus.Charging -> InfoChipViewModel(
            icon = ComposeImageResourceColored(
                drawable = R.drawable.design_ic_status_charging,
                colorize = ChargingTintLambda.instance,
            ),
            text = statusLatest.errors.toLocalizedString().toAnnotatedText(),
        )

        // Both suspended variants share one branch, so they render identically.
        PowerStatus.Suspended,
        PowerStatus.SuspendedExternal -> WarningChipViewModel(
            icon = ComposeImageResourceColored(
                drawable = R.drawable.design_ic_status_suspended,
                colorize = SuspendedTintLambda.instance,
            ),
            text = statusLatest.errors.toLocalizedString().toAnnotatedText(),
        )

        // Offline and Closed both give negative chips; only the drawable and tint lambda differ,
        // and both tints read the same offline color.
        PowerStatus.Offline -> NegativeChipViewModel(
            icon = ComposeImageResourceColored(
                drawable = R.drawable.design_ic_status_offline_out,
                colorize = OfflineTintLambda.instance,
            ),
            text = statusLatest.errors.toLocalizedString().toAnnotatedText(),
        )

        PowerStatus.Closed -> NegativeChipViewModel(
            icon = ComposeImageResourceColored(
                drawable = R.drawable.design_ic_close_circle_out,
                colorize = CloseTintLambda.instance,
            ),
            text = statusLatest.errors.toLocalizedString().toAnnotatedText(),
        )

        // A connected cable shows as a warning, tinted with the suspended color through
        // CableTintLambda.
        PowerStatus.ConnectedCable -> WarningChipViewModel(
            icon = ComposeImageResourceColored(
                drawable = R.drawable.design_ic_cable,
                colorize = CableTintLambda.instance,
            ),
            text = statusLatest.errors.toLocalizedString().toAnnotatedText(),
        )
    }
}
