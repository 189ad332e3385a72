/*
 * Each call of this action launches a new coroutine in the scope that hides the sheet.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchHideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: RatingState,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            BottomSheetHideCoroutine(sheetState).run()
        }
    }
}
