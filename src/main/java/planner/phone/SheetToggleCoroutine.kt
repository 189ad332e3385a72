/*
 * Animates the sheet from the state with ordinal 1 to Expanded and from ordinal 3 to Collapsed,
 * suspending until done, and does nothing otherwise.
 */
package planner.phone

import androidx.compose.material.ExperimentalMaterialApi
import app.ui.RatingState
import app.ui.SheetValue

internal class SheetToggleCoroutine(
    private val sheetState: RatingState,
) {
    @OptIn(ExperimentalMaterialApi::class)
    suspend operator fun invoke() {
        when (sheetState.currentValue.ordinal) {
            1 -> sheetState.animateTo(SheetValue.Expanded)
            3 -> sheetState.animateTo(SheetValue.Collapsed)
        }
    }
}
