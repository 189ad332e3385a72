package app.navigation.destinations

import app.navigation.NavArgs
import app.navigation.NavRouteWithArgs
import kotlinx.parcelize.Parcelize

class PassRoute(
    path: String,
    name: Int?
) : NavRouteWithArgs(path, name) {
    companion object {
        /**
         * Shared instance for the pass screen, with no name resource.
         */
        @JvmStatic
        val route = PassRoute(
            path = "/fragment/Pass",
            name = null
        )
    }

    /**
     * canGoBack tells the pass screen whether back navigation is allowed.
     */
    @Parcelize
    data class Bundle(val canGoBack: Boolean) : NavArgs
}
