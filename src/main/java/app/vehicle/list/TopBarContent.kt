/*
 * Top-bar action slot that shows the add-styled action button, which calls the listener's onBack
 * through BackAction.
 */
package app.vehicle.list

import androidx.compose.runtime.Composable
import app.ui.components2.ActionButtons
import app.ui.consumption.VehicleListener

class TopBarContent(
    private val listener: VehicleListener,
) {

    @Composable
    operator fun invoke() {

        ActionButtons.AddButton(BackAction(listener))
    }
}
