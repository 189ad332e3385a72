/*
 * Renders one pager page, the route step at the page index, with a listener adapter bound to that
 * index.
 */
package planner.phone

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.selralin.VehicleRoute
import app.route.planner.RoutePlannerListener
import app.route3.StationListState

class RoutePagerPageContent(
    private val steps: List<StationListState>,
    private val listener: RoutePlannerListener,
) {

    @Composable
    operator fun invoke(scope: PagerScope, pageIndex: Int) {

        // pageIndex must lie within steps, or the list lookup throws.
        VehicleRoute(RouteStepListenerAdapter(listener, steps, pageIndex), steps[pageIndex])
    }

}
