/*
 * Picks a view action from the current pools and selection states each time it is invoked.
 */
package planner

import app.model.Chapter
import app.model.RouteStep
import androidx.compose.runtime.State

internal class PoolsStateAction(private val poolsState: State<out RouteStep?>, private val selectedState: State<out Chapter?>, private val actions: MapViewActions) : Function0<Unit> {
    override fun invoke() = Unit.also {
        // Both null submit; any selection shows the error state; pools alone show the empty state.
        if (poolsState.value == null && selectedState.value == null) {
            actions.onSubmitted()
        } else if (selectedState.value != null) {
            actions.showErrorState()
        } else {
            actions.showEmptyState()
        }
    }
}
