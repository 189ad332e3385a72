/*
 * Pushes the sheet down to its expanded position, then hands the content the largest anchor value
 * and the height that remains below that position.
 */
package bottomsheet

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.SheetValue
import app.ui.intToDp
import utils.ScreenUtils
import app.ui.components3.BottomSheetViewModel

@Composable
internal fun SheetContent(
    modifier: Modifier = Modifier,
    viewModel: BottomSheetViewModel,
    content: @Composable (Pair<Float, Float>) -> Unit
) {
    val screenHeight = ScreenUtils.getScreenHeight()
    val expandedOffset = viewModel.anchors[SheetValue.Expanded] ?: 0f
    // Screen 2000 and expanded anchor 1500 give a top padding of 500. Without that anchor the
    // padding is the full screen height, and a negative result is clamped to zero.
    val sheetOffset = screenHeight - expandedOffset
    BoxWithConstraints(
        modifier
            .padding(top = intToDp(sheetOffset.coerceAtLeast(0f)))
    ) {
        val constraintsHeight = constraints.maxHeight.toFloat()
        // If there are no anchors, the box is left without content.
        val targetState = viewModel.anchors.values.maxOrNull() ?: return@BoxWithConstraints
        // The content is given the largest anchor and the maximum height.
        content(targetState to constraintsHeight)
    }
}
