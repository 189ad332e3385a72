/*
 * Click handler for the save button that asks the listener to show the sheet and runs
 * listener.save, through SaveFunction, when the sheet completes.
 */
package app.daypicker

import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

class ConfirmSaveAction(
    val listener: PickerListener,
    val scope: CoroutineScope,
    val sheetState: RatingState,
) : () -> Unit {
    override fun invoke() {
        listener.showSheet(
            scope,
            sheetState,
            onComplete = SaveFunction(listener)
        )
    }

}
