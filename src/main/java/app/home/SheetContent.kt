/*
 * Shows the pool preview with a drag callback that stores each offset plus initialOffset in
 * offsetState.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import app.ui.RatingState
import pool.details.PoolDetailsUIViewModel

@Composable
fun SheetContent(view: HomeScreenView, state: PoolDetailsUIViewModel, initialOffset: Float, sheetValue: RatingState, offsetState: MutableFloatState) {
    com.lorravo.feature.home.presentation.PoolPreviewScreen(
        view,
        state,
        remember(initialOffset) { SheetDragHandler(initialOffset,offsetState) },
        sheetValue)
}
