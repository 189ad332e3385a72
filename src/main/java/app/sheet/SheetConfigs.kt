package app.sheet

import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import app.ui.RatingState
import app.ui.SheetValue
import app.ui.components3.MultipleBottomSheetViewModel
import app.ui.components3.SimpleBottomSheetViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The sheets' settings in the form the planner's sheets give them (the floating button's position as
 * its index: 0 start, 1 end, 2 center, 3 end overlay), built as the bottom sheet view models that
 * bottomsheet.BottomSheetUI draws.
 */
fun PagedSheetConfig(
    state: RatingState,
    backgroundColor: @Composable () -> Color,
    anchors: Map<SheetValue, Float>,
    onClickOutside: (() -> Unit)?,
    onUpdate: ((SheetValue) -> Unit)?,
    floatingActionButton: (@Composable () -> Unit)?,
    floatingActionButtonPosition: Int,
    pagerCurrentPage: StateFlow<Int>,
    onSwipe: (Int) -> Unit,
    content: List<@Composable () -> Unit>,
) = MultipleBottomSheetViewModel(
    state, backgroundColor, anchors, onClickOutside, onUpdate, floatingActionButton,
    fabPosition(floatingActionButtonPosition), pagerCurrentPage, onSwipe, content,
)

/** A one-page sheet with no scrim over what lies behind it. */
fun SheetConfig(
    state: RatingState,
    backgroundColor: @Composable () -> Color?,
    anchors: Map<SheetValue, Float>,
    onClickOutside: (() -> Unit)?,
    onUpdate: ((SheetValue) -> Unit)?,
    floatingActionButton: (@Composable () -> Unit)?,
    floatingActionButtonPosition: Int,
    content: @Composable () -> Unit,
) = SimpleBottomSheetViewModel(
    state, null, backgroundColor, anchors, onClickOutside, onUpdate, floatingActionButton,
    fabPosition(floatingActionButtonPosition), content,
)

private fun fabPosition(index: Int) = when (index) {
    0 -> FabPosition.Start
    1 -> FabPosition.End
    3 -> FabPosition.EndOverlay
    else -> FabPosition.Center
}

/** The background of a sheet's pages: the surface colour. */
val DefaultSheetHandle: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.container.surface.color }
