/*
 * Suspends while the given sheet state animates to Expanded, so it has to be invoked from a
 * coroutine such as one launched on a scope.
 */
package planner.phone

import androidx.compose.material.ExperimentalMaterialApi
import app.ui.RatingState
import app.ui.SheetValue

class ExpandSheetCoroutine(private val sheetState: RatingState) {
    @OptIn(ExperimentalMaterialApi::class)
    suspend operator fun invoke() {
        sheetState.animateTo(SheetValue.Expanded)
    }
}
