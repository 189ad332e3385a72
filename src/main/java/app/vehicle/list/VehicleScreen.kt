/*
 * Assembles the vehicle list screen inside a bottom-sheet surface, using a Scaffold whose top bar,
 * floating button and content are content objects that share one listener.
 */
package app.vehicle.list

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.ui.BottomSheets
import app.ui.consumption.VehicleListener
import app.ui.consumption.VehicleScreenState
import app.ui.rememberScope

object VehicleScreen {

    @Composable
    fun ShowVehicleScreen(
        viewModel: VehicleScreenState,
        listener: VehicleListener,
    ) {

        // The remembered vehicles state feeds only the toolbar title, while the content slot reads
        // the view model directly.
        val vehicles = rememberScope(viewModel.vehicles)

        BottomSheets.SheetSurface {

            Scaffold(
                topBar = VehicleListBody(vehicles, listener),
                floatingActionButton = AddVehicleButtonContent(listener),
                content = VehicleScaffoldContent(viewModel, listener),
            )
        }
    }
}
