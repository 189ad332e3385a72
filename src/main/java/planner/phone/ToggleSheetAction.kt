/*
 * A click callback that launches a sheet toggle in the given scope, so the caller never waits for
 * the animation.
 */
package planner.phone

import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToggleSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: RatingState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { SheetToggleCoroutine(sheetState)() }
    }
}
