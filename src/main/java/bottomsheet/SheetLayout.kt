/*
 * Draws the sheet surface and makes it draggable between the view model's anchors, turning each
 * anchor into a vertical pixel offset. The surface writes its measured height back into local
 * state, and that height caps the anchors on the next composition. Nested scrolling goes through a
 * connection built from the same swipe state.
 */
package bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.ui.SheetNestedScrollConnection
import app.ui.SheetValue
import app.ui.intToDp
import app.ui.onMeasureSize as onSizeMeasured
import app.theme.lazyColorScheme
import app.ui.components3.BottomSheetViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SheetLayout(
    viewModel: BottomSheetViewModel,
    sheetOffset: Float,
    screenHeight: Float,
    content: @Composable () -> Unit
) {
    // Starts at Float.MAX_VALUE so that no anchor is capped until the first measurement arrives.
    val sheetHeight = remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // With screenHeight 1800 and an anchor of 1500, the offset is 300 before measuring and 600
    // once the sheet measures 1200. Anchors that cap to the same offset collapse into one map
    // entry, and the later one wins.
    Surface(
        shape = RoundedCornerShape(16).copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
        color = lazyColorScheme.current.colors.sheet.background,
        border = BorderStroke(1.dp, lazyColorScheme.current.colors.sheet.border),
        modifier = Modifier
            .nestedScroll(SheetNestedScrollConnection(viewModel.state, sheetOffset))
            .swipeable(
                state = viewModel.state,
                // anchor offsets are measured from the bottom and capped by the measured sheet height
                anchors = viewModel.anchors.map {
                    (screenHeight - it.value.coerceAtMost(sheetHeight.floatValue)) to it.key
                }.toMap(),
                orientation = Orientation.Vertical
            )
            .fillMaxHeight(1f)
            .onSizeMeasured(remember {
                { size: Size -> sheetHeight.floatValue = size.height }
            })
            .height(intToDp(viewModel.anchors[SheetValue.Collapsed] ?: 0f))
    ) {
        Column {
            content()
        }
    }
}
