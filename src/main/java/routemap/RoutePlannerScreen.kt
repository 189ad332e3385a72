package routemap

import androidx.compose.runtime.Composable
import app.fragmentcontainer.showFragmentContainer
import app.route.planner.RouteMapHost

/** The route map screen's content: the container of the planner's map fragment. */
@Composable
fun RoutePlannerScreen(host: RouteMapHost) = showFragmentContainer(host)
