/*
 * Defines the password navigation route, shared through one companion instance.
 */
package app.user.routes

import navigation.Route

class PasswordRoute(path: String) : Route(path) {

    companion object {
        val route = PasswordRoute("/user/password")
    }
}
