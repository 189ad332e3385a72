package screen

import androidx.compose.material.ExperimentalMaterialApi
import app.ui.RatingState
import app.ui.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action side of a screen: its floating action button, run once the screen's sheet is hidden.
 */
interface ScreenPresenter {
    fun onFabClick()

    /** Hides the sheet, then runs action. */
    @OptIn(ExperimentalMaterialApi::class)
    fun registerFabClick(coroutineScope: CoroutineScope, sheetState: RatingState, action: () -> Unit) {
        coroutineScope.launch {
            sheetState.animateTo(SheetValue.Hidden)
            action()
        }
    }
}
