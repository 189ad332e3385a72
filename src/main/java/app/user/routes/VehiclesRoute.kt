package app.user.routes

import navigation.Route

/**
 * Defines the vehicles route; attach forwards the launcher to the shared companion instance.
 */
class VehiclesRoute(path: String) : Route(path) {

    companion object {
        fun attach(launcher: Any) = route.attach(launcher)

        val route = VehiclesRoute("/user/vehicles")
    }
}
