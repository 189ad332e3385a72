/*
 * Route-only navigation target for route actions, built on BaseDestination and shared as one
 * DESTINATION.
 */
package app.route.navigation

import navigation.BaseDestination

class RouteActionsDestination(route: String): BaseDestination(route = route) {
	companion object {
		@JvmField
		val DESTINATION: RouteActionsDestination = RouteActionsDestination(route = "/route/plus/actions")
	}
}
