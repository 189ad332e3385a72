package app.user.routes

import a8.Route

class AccountEditRoute(path: String) : Route(path) {

    companion object {
        /**
         * Single shared instance for the account edit path.
         */
        val route = AccountEditRoute("/user/account/edit")
    }
}
