/*
 * Models a bottom sheet that holds several composable bodies in content. pagerCurrentPage exposes
 * the current page index as a StateFlow, and onSwipe takes an Int.
 */
package app.ui.components3

import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.RatingState
import app.ui.SheetValue
import kotlinx.coroutines.flow.StateFlow

data class MultipleBottomSheetViewModel(
    override val state: RatingState,
    val backgroundColor: @Composable () -> Color,
    override val anchors: Map<SheetValue,Float>,
    override val onClickOutside: (() -> Unit)?,
    override val onUpdate: ((SheetValue) -> Unit)?,
    override val floatingActionButton: (@Composable () -> Unit)?,
    override val floatingActionButtonPosition: FabPosition,
    val pagerCurrentPage: StateFlow<Int>,
    val onSwipe: (Int) -> Unit,
    val content: List<@Composable () -> Unit>,
) : BottomSheetViewModel{

    /**
     * Fixed to null and not a constructor parameter, so it takes no part in equals or copy.
     */
    override val header: (@Composable () -> Color)?
        get() = null
}
