package app.base

import androidx.compose.material.ExperimentalMaterialApi
import app.ui.RatingState
import app.ui.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks every edit sheet answers: fill its fields from the edited item, and submit them.
 */
interface BaseCallbacks {
    fun initState()

    fun submit()

    /** Hides the sheet, then runs [action]. */
    @OptIn(ExperimentalMaterialApi::class)
    fun launchAction(coroutineScope: CoroutineScope, sheetState: RatingState, action: () -> Unit) {
        coroutineScope.launch {
            sheetState.animateTo(SheetValue.Hidden)
            action()
        }
    }
}
