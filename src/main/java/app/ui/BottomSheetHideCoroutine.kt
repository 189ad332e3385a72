/*
 * Suspends until the given rating sheet state finishes animating to hidden.
 */
package app.ui

import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetHideCoroutine(val sheetState: RatingState) {

    suspend fun run() {
        sheetState.animateTo(SheetValue.Hidden)
    }
}
