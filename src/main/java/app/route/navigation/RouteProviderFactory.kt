package app.route.navigation

import app.route.planner.RoutePlannerFragment

/**
 * Returns a new RoutePlannerFragment on every call; no instance is reused.
 */
object RouteProviderFactory: Function0<RoutePlannerFragment> {
	override fun invoke(): RoutePlannerFragment {
		return RoutePlannerFragment()
	}
}
