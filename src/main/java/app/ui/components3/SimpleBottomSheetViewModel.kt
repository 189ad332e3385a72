/*
 * Holds the settings for a bottom sheet: its state, anchor positions per sheet value, optional
 * outside-click and update callbacks, an optional floating action button with its position, and
 * the sheet content.
 */
package app.ui.components3

import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.RatingState
import app.ui.SheetValue

/**
 * Background defaults to the outline color and overlay defaults to the surface color.
 */
data class SimpleBottomSheetViewModel(
    override val state: RatingState,
    val overlayColor: (@Composable () -> Color?)? = { SurfaceColorProvider() },
    val backgroundColor: (@Composable () -> Color?) = { OutlineColorProvider() },
    override val anchors: Map<SheetValue, Float>,
    override val onClickOutside: (() -> Unit)? = null,
    override val onUpdate: ((SheetValue) -> Unit)? = null,
    override val floatingActionButton: (@Composable () -> Unit)? = null,
    override val floatingActionButtonPosition: FabPosition = FabPosition.Center,
    val content: @Composable () -> Unit,
) : BottomSheetViewModel {
    // header returns overlayColor itself, so by default it yields SurfaceColorProvider(). Passing
    // null for overlayColor makes header null too.
    override val header: (@Composable () -> Color?)? get() = overlayColor
}
