/*
 * Action slot showing a remove-styled button that calls the route planner listener's onBack
 * through OnBackAction.
 */
package planner.phone

import androidx.compose.runtime.Composable
import app.route.planner.RoutePlannerListener
import app.ui.components2.ActionButtons

class RouteScreenContent(
    private val listener: RoutePlannerListener,
) {

    @Composable
    operator fun invoke() {

        ActionButtons.RemoveButton(OnBackAction(listener))
    }

}
