package app.sheet

import app.planner.SheetController
import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

/** Callbacks of an editor shown in a bottom sheet: its button, and the save that hides the sheet before [action]. */
interface BaseListener : SheetController {
    fun onFabClick()

    fun onSave(scope: CoroutineScope, sheetState: RatingState, action: () -> Unit) = showSheet(scope, sheetState, action)
}
