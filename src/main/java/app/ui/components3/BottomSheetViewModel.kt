/*
 * Declares the common members of bottom-sheet models. Because it is sealed, its implementations
 * must live in this module and package, such as MultipleBottomSheetViewModel.
 */
package app.ui.components3

import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.RatingState
import app.ui.SheetValue

/**
 * State, anchors and callbacks of a bottom sheet.
 */
sealed interface BottomSheetViewModel {

    val floatingActionButton: (@Composable () -> Unit)?

    val floatingActionButtonPosition: FabPosition

    /**
     * Keyed by SheetValue, so each sheet value has at most one Float.
     */
    val anchors: Map<SheetValue, Float>

    val state: RatingState

    val onClickOutside: (() -> Unit)?

    val onUpdate: ((SheetValue) -> Unit)?

    val header: (@Composable () -> Color?)?
}
