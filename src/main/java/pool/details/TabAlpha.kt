package pool.details

import androidx.compose.material.ExperimentalMaterialApi
import app.ui.RatingState
import app.ui.SheetValue

/** Opacity of the tab row: 1 with the sheet expanded, 0 below it, following the drag in between. */
@OptIn(ExperimentalMaterialApi::class)
fun alphaOf(state: RatingState): Float {
    val progress = state.progress
    return when (SheetValue.Expanded) {
        progress.to -> if (progress.from == progress.to) 1f else progress.fraction
        progress.from -> 1f - progress.fraction
        else -> 0f
    }
}
