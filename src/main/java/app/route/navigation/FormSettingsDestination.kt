/*
 * Navigation destination for the route settings form, registered under a fixed route with no
 * numeric id, whose results reach FormSettingsListener.
 */
package app.route.navigation

import app.model.AdvancedRouteSettings as FormSettings
import app.navigation.Destination
import app.routing.RouteListener

class FormSettingsDestination(route: String, id: Int?): Destination(id = id, route = route) {
	/**
	 * Callback for the destination's result. FormSettings is the import alias of
	 * AdvancedRouteSettings.
	 */
	interface FormSettingsListener : RouteListener {
		abstract fun onFormSubmitted(settings: FormSettings)
	}

	companion object {
		/**
		 * Shared instance that callers navigate with instead of building new destinations.
		 */
		@JvmField
		val DESTINATION: FormSettingsDestination = FormSettingsDestination(route = "/route/plus/form/settings", id = null)
	}
}
