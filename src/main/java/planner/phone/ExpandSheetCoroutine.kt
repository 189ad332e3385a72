package planner.phone

import app.ui.RatingState
import app.ui.SheetValue

class ExpandSheetCoroutine(private val sheetState: RatingState) {
    suspend operator fun invoke() {
        // Suspends until the animation ends, so callers resume only after the sheet has reached
        // Expanded.
        sheetState.animateTo(SheetValue.Expanded)
    }
}
