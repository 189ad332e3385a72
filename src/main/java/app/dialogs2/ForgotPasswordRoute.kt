package app.dialogs2

import app.routes.SimpleRoute

internal class ForgotPasswordRoute(path : String) : SimpleRoute(path) {
    /**
     * A SimpleRoute takes only a path, so this route carries no id.
     */
    companion object {
        @JvmField
        val route = ForgotPasswordRoute("/dialog/ForgotPassword")
    }
}
