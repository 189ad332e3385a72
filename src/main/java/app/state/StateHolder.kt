package app.state

import app.route3.RouteSelection
import kotlinx.coroutines.flow.MutableStateFlow

/** The routes the planner shows: null until a route is planned. */
object StateHolder {
    val state = MutableStateFlow<RouteSelection?>(null)
}
