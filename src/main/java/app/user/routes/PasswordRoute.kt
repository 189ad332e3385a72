package app.user.routes

import a8.Route

class PasswordRoute(path: String) : Route(path) {

    companion object {
        /**
         * Single shared instance for the password path.
         */
        val route = PasswordRoute("/user/password")
    }
}
