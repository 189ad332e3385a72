/*
 * Hides a bottom sheet with an animation, then calls onHidden.
 */
package app.planner

import androidx.compose.material.ExperimentalMaterialApi
import app.ui.RatingState
import app.ui.SheetValue

class BottomSheetBackCoroutine(
    private val sheet: RatingState,
    private val onHidden: Function0<Unit>
) {
    @OptIn(ExperimentalMaterialApi::class)
    suspend fun onBottomSheetBack() {
        sheet.animateTo(SheetValue.Hidden)

        // Runs only after animateTo returns without throwing.
        onHidden()
    }
}
