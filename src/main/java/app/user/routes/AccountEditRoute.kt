/*
 * Defines the account edit navigation route, shared through one companion instance.
 */
package app.user.routes

import navigation.Route

class AccountEditRoute(path: String) : Route(path) {

    companion object {
        val route = AccountEditRoute("/user/account/edit")
    }
}
