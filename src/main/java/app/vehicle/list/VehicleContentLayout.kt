/*
 * Holds the screen state and listener so that VehicleConsumptionScreen can be passed as a
 * parameterless composable, for example as the body of a Surface.
 */
package app.vehicle.list

import androidx.compose.runtime.Composable
import app.ui.consumption.VehicleConsumptionScreen
import app.ui.consumption.VehicleListener
import app.ui.consumption.VehicleScreenState

class VehicleContentLayout(
    private val vehicles: VehicleScreenState,
    private val listener: VehicleListener,
) {

    @Composable
    operator fun invoke() {

        VehicleConsumptionScreen(vehicles, listener)
    }
}
