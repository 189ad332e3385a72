/*
 * Private composable that renders PoolPreviewScreen with a caller-supplied offset callback instead
 * of a SheetDragHandler.
 */
package app.home

import androidx.compose.runtime.Composable
import app.ui.RatingState
import com.lorravo.feature.home.presentation.PoolPreviewScreen
import pool.details.PoolDetailsListener
import pool.details.PoolDetailsUIViewModel

@Composable
private fun SheetContentPreview(
    view: PoolDetailsListener,
    state: PoolDetailsUIViewModel,
    onOffsetChange: (Float) -> Unit,
    sheetValue: RatingState,
) {
    PoolPreviewScreen(view,state,onOffsetChange, sheetValue)
}
