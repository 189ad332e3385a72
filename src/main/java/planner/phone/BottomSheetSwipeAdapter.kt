/*
 * Wraps the view model as an (Int) -> Unit that forwards each swipe offset unchanged.
 */
package planner.phone

import app.route.planner.RoutePlannerViewModel

class BottomSheetSwipeAdapter(private val listener: RoutePlannerViewModel) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        listener.onBottomSheetSwipe(offset)
    }
}
