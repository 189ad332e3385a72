package app.ui.consumption

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableRipple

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

/**
 * The route planner form's vehicle row: [value]'s vehicle, or the no-vehicle banner without one.
 * A tap on either runs [onSelect] (the planner opens the user's vehicles).
 */
@Composable
fun VehicleScreen(
    modifier: Modifier = Modifier,
    value: app.route3.PlannerVehicleViewModel?,
    vehicleRowState: VehicleRowState,
    onSelect: () -> Unit
) = VehicleScreen(
    if (value != null) modifier.clickableRipple(onClick = onSelect) else modifier,
    value?.let { feedback4.FeedbackVehicleViewModel(it.userVehicle) },
    vehicleRowState,
    onSelect
)
