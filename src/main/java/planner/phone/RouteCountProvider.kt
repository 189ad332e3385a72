/*
 * Reports how many route pages exist, falling back to one while the route list is null.
 */
package planner.phone

import androidx.compose.runtime.State
import app.route3.StationListState

internal class RouteCountProvider(
    private val routes: State<List<StationListState>?>,
) : () -> Int {
    override fun invoke(): Int = routes.value?.size ?: 1
}
