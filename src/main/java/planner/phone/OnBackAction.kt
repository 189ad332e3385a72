/*
 * Click callback that forwards a no-argument invocation to the route planner listener's onBack.
 */
package planner.phone

import app.route.planner.RoutePlannerListener

class OnBackAction(
    private val listener: RoutePlannerListener,
) : () -> Unit {

    override fun invoke() {

        listener.onBack()
    }
}
