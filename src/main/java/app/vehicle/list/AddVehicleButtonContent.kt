/*
 * Renders the floating add-vehicle button, a padded FAB showing a plus icon and a localized label,
 * whose click reaches the listener's onAddClick through AddVehicleAction.
 */
package app.vehicle.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.modifiers.fabPadding
import app.ui.components3.IconLabelPlaceContent
import app.ui.compose.floatingActionButtonWithState
import app.ui.consumption.VehicleListener
import com.norvirio.android.R
import text.FormatText

class AddVehicleButtonContent(
    private val listener: VehicleListener,
) {

    @Composable
    operator fun invoke() {

        // Modifiers apply from the outside in, so fabPadding is applied first and the extra 8dp
        // sits inside it.
        Modifier
            .fabPadding()
            .padding(8.dp)
            .let {

                // The icon tint is given as the LocalSettingsProvider object itself rather than a
                // resolved Color, so the color is read from the scheme in composition.
                floatingActionButtonWithState(
                    modifier = it,
                    content = IconLabelPlaceContent(
                        icon = ComposeImageResourceColored(R.drawable.design_ic_plus, LocalSettingsProvider),
                        text = FormatText(R.string.generic_add_vehicle),
                    ),
                    onClick = AddVehicleAction(listener)
                )
            }

    }
}
