/*
 * Provider that builds a new PlusFragment on each call and keeps no instance between calls.
 */
package app.route.navigation

import plus.fragment.PlusFragment

object PlannerProviderFactory: Function0<PlusFragment> {
	override fun invoke(): PlusFragment {
		return PlusFragment()
	}
}
