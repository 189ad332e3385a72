package app.ui.consumption

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VehicleScreen(
    modifier: Modifier = Modifier,
    vehicle: VehicleItem? = null,
    viewModel: VehicleRowState,
    onClick: (() -> Unit)? = null
) {
    val vehicleViewModel = vehicle
    // A null vehicle falls back to the banner, which is the only place onClick is used.
    if (vehicleViewModel != null) {
        VehicleItem2(modifier, vehicleViewModel, viewModel)
    } else NoVehicleBanner(modifier, onClick)
}
