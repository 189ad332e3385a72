package app.ui

import v0.b7_2

class BottomSheetHideCoroutine(val sheetState: ComposeBottomSheetState) {

    /**
     * Suspends until the sheet state has moved to Hidden, so the caller's coroutine resumes only
     * after that call returns.
     */
    suspend fun run() {
        b7_2.b(sheetState, ComposeBottomSheetValue.Hidden)
    }
}
