package app.user.routes

import navigation.Route

class VehiclesRoute(path: String) : Route(path) {

    companion object {
        /**
         * Single shared instance for the vehicles path.
         */
        val route = VehiclesRoute("/user/vehicles")
    }
}
