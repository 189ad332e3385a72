package app.planner

import app.ui.RatingState
import app.ui.SheetValue
import v0.b7_2

class BottomSheetBackCoroutine(
    private val sheet: RatingState,
    private val onHidden: Function0<Unit>
) {
    /**
     * Suspends until the sheet reaches Hidden, and only then calls onHidden, so the callback never
     * runs while the sheet is still visible.
     */
    suspend fun onBottomSheetBack() {
        b7_2.b(sheet, SheetValue.Hidden)

        onHidden()
    }
}
