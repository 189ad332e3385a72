package app.dialogs2

import navigation.Route

internal class ForgotPasswordRoute(path : String) : Route(path) {
    /**
     * A Route takes only a path, so this route carries no id.
     */
    companion object {
        @JvmField
        val route = ForgotPasswordRoute("/dialog/ForgotPassword")
    }
}
