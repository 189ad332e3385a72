package app.planner

import androidx.compose.material.ExperimentalMaterialApi
import app.ui.RatingState
import app.ui.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks of a screen hosted in a bottom sheet: back, submit, and closing the sheet before an action.
 */
interface SheetController {
    fun onBack()
    fun onSubmitted()

    /** Hides the sheet, then runs onComplete (onBack unless given). */
    @OptIn(ExperimentalMaterialApi::class)
    fun showSheet(coroutineScope: CoroutineScope, sheetState: RatingState, onComplete: () -> Unit = ::onBack) {
        coroutineScope.launch {
            sheetState.animateTo(SheetValue.Hidden)
            onComplete()
        }
    }
}
