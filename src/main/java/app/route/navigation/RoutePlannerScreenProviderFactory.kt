/*
 * Provider that returns a new RoutePlanFragment, imported under the alias RoutePlannerScreen, on
 * every call.
 */
package app.route.navigation

import app.routeplanner.RoutePlanFragment as RoutePlannerScreen

object RoutePlannerScreenProviderFactory: Function0<RoutePlannerScreen> {
	override fun invoke(): RoutePlannerScreen {
		return RoutePlannerScreen()
	}
}
