/*
 * Renders one planner item as a vehicle section, passing its list index as the stop index and its
 * name as the test tag.
 */
package app.routeplanner

import androidx.compose.runtime.Composable
import app.route3.PlannerItem
import app.onboarding.VehicleSection

@Composable
fun ViewModelHostContent(
    index: Int,
    viewModel: PlannerItem,
    listener: RoutePlanListener
) {

    VehicleSection(
        listener = listener,
        viewModel = viewModel,
        stopIndex = index,
        testTag = viewModel.name
    )
}
