/*
 * Provider that builds a new MapFragment on each call and keeps no instance between calls.
 */
package app.route.navigation

import planner.MapFragment

object MapProviderFactory: Function0<MapFragment> {
	override fun invoke(): MapFragment {
		return MapFragment()
	}
}
