package numberpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** A wheel showing the value with its neighbours; a vertical drag moves by one value per row height. */
@Composable
internal fun ListItemPickerContent(
    modifier: Modifier,
    format: (Int) -> String,
    value: Int,
    color: Color,
    range: List<Int>,
    textStyle: TextStyle,
    onValueChange: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val rowHeight = with(LocalDensity.current) { 36.dp.toPx() }
    val offset = remember { Animatable(0f) }
    val index = range.indexOf(value).coerceAtLeast(0)
    Box(
        modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta -> scope.launch { offset.snapTo(offset.value + delta) } },
            onDragStopped = {
                val next = (index - (offset.value / rowHeight).roundToInt()).coerceIn(0, range.lastIndex)
                ListItemPickerScrollEffect(offset, -offset.value)()
                if (next != index) onValueChange(range[next])
            },
        ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.offset { IntOffset(0, (offset.value % rowHeight).roundToInt()) },
        ) {
            Text(range.getOrNull(index - 1)?.let(format).orEmpty(), style = textStyle, color = color.copy(alpha = 0.4f))
            Text(format(value), style = textStyle, color = color)
            Text(range.getOrNull(index + 1)?.let(format).orEmpty(), style = textStyle, color = color.copy(alpha = 0.4f))
        }
    }
}
