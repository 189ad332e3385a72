/*
 * Wraps the view model as a no-argument callback that forwards card clicks.
 */
package planner.phone

import app.route.planner.RoutePlannerViewModel

class CardClickHandler(private val listener: RoutePlannerViewModel) : () -> Unit {
    override fun invoke() {
        listener.onCardClicked()
    }
}
