/*
 * Shows a connector's availability as a chip. The background color, the text color and the label
 * depend on whether realtime data exists and on the AvailabilityStatus. They are handed to
 * SecondaryActionButton through a CustomChipViewModel.
 */
package app.connector.identifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.labels.ChargingLabels
import app.model.AvailabilityStatus
import app.model.AvailabilityStatus.Available
import app.model.AvailabilityStatus.Charging
import app.model.AvailabilityStatus.HS
import app.model.AvailabilityStatus.Unknown
import app.model.AvailabilityStatus.OnReservation
import app.model.AvailabilityStatus.OutOfOrder
import app.result.toLocalizedString
import app.drawing.toAnnotatedText
import app.theme.AppTheme
import app.ui.components.SecondaryActionButton
import app.ui.components3.CustomChipViewModel

@Immutable
data class ConnectorStateVM(
    val hasRealtime: Boolean,
    val state: AvailabilityStatus
) {
    @Composable
    fun content() {
        // Without realtime data the chip always uses the neutral colors
        val bg = when (hasRealtime) {
            // Because this when is used as an expression with no else branch, it must cover every
            // AvailabilityStatus value, so a new status needs a branch here and in the color
            // mapping below.
            true -> when (state) {
                Available -> AppTheme.colors.container.secondary.background.positive
                OutOfOrder, HS, Unknown -> AppTheme.colors.container.secondary.background.neutral
                OnReservation -> AppTheme.colors.container.secondary.background.warning
                Charging -> AppTheme.colors.container.secondary.background.info
            }
            false -> AppTheme.colors.container.secondary.background.neutral
        }
        val color = when (hasRealtime) {
            true -> when (state) {
                Available -> AppTheme.colors.text.status.positive
                OutOfOrder, HS, Unknown -> AppTheme.colors.text.status.neutral
                OnReservation -> AppTheme.colors.text.status.warning
                Charging -> AppTheme.colors.container.secondary.border.info
            }
            false -> AppTheme.colors.text.status.neutral
        }
        // With realtime data the status's own label is shown. Without it there are only two
        // labels: Available reads as functional, and any other status, for example Charging or
        // OnReservation, reads as HS.
        val text = if(hasRealtime) state.label.toLocalizedString()
        else if(state == Available) ChargingLabels.connectorStateFunctional.toLocalizedString()
        else ChargingLabels.connectorStateHs.toLocalizedString()
        SecondaryActionButton(
            viewModel = CustomChipViewModel(
                text = text.toAnnotatedText(),
                customBackgroundColor = { bg },
                customTextColor = { color }
            )
        )
    }
}
