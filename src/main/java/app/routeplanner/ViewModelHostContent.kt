package app.routeplanner

import androidx.compose.runtime.Composable
import app.route3.PlannerItem
import app.onboarding.VehicleSectionContent

/**
 * Renders one planner item as a vehicle section using its name.
 */
@Composable
fun ViewModelHostContent(
    index: Int,
    viewModel: PlannerItem,
    listener: RoutePlanListener
) {

    VehicleSectionContent(
        itemClick = listener,
        model = viewModel,
        index = index,
        vehicleName = viewModel.name
    )
}
