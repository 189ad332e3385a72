package picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.lorravo.compose.numberpicker.FullHours

/**
 * A vertical wheel over [numberOption]: the value [currentNumberIndex] between two lines in [color], the values
 * before and after it above and below. A drag of one row, or a tap on a neighbour, hands the next value to
 * [onEriValueChange]; [label] writes each value.
 */
@Composable
fun VerticalPareNumberPicker(
    modifier: Modifier,
    label: (Int) -> String,
    currentNumberIndex: Int,
    onEriValueChange: (Int) -> Unit,
    color: Color,
    numberOption: IntProgression,
    textStyle: TextStyle,
) {
    val values = remember(numberOption) { numberOption.toList() }
    val index = values.indexOf(currentNumberIndex).coerceAtLeast(0)
    val rowHeight = 40.dp
    val rowPx = with(LocalDensity.current) { rowHeight.toPx() }
    var dragged by remember { mutableFloatStateOf(0f) }
    val select = { i: Int -> values.getOrNull(i)?.let(onEriValueChange) }
    val row = @Composable { i: Int, rowModifier: Modifier ->
        Text(
            text = values.getOrNull(i)?.let(label).orEmpty(),
            modifier = rowModifier.height(rowHeight).padding(vertical = 8.dp),
            style = textStyle,
        )
    }
    Column(
        modifier = modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta ->
                dragged += delta
                // Dragging down brings the value before into the middle, dragging up the one after
                if (dragged >= rowPx) {
                    dragged = 0f
                    select(index - 1)
                } else if (dragged <= -rowPx) {
                    dragged = 0f
                    select(index + 1)
                }
            },
            onDragStopped = { dragged = 0f },
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        row(index - 1, Modifier.alpha(0.4f).clickable { select(index - 1) })
        HorizontalDivider(modifier = Modifier.width(48.dp), color = color)
        row(index, Modifier)
        HorizontalDivider(modifier = Modifier.width(48.dp), color = color)
        row(index + 1, Modifier.alpha(0.4f).clickable { select(index + 1) })
    }
}

/**
 * An hour wheel (0 to 23) and a minute wheel over [minuteOptions], each followed by its unit label; a turn of
 * either hands [value] with the new hour or minute to [onValueChange].
 */
@Composable
fun HoursMinutesPicker(
    modifier: Modifier,
    value: FullHours,
    minuteOptions: IntProgression,
    hourLabel: @Composable () -> Unit,
    minuteLabel: @Composable () -> Unit,
    onValueChange: (FullHours) -> Unit,
    color: Color,
    textStyle: TextStyle,
) = Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    val wheel = @Composable { current: Int, options: IntProgression, onChange: (Int) -> Unit ->
        VerticalPareNumberPicker(Modifier, { "%02d".format(it) }, current, onChange, color, options, textStyle)
    }
    wheel(value.hours, 0..23) { onValueChange(value.copy(hours = it)) }
    hourLabel()
    wheel(value.minutes, minuteOptions) { onValueChange(value.copy(minutes = it)) }
    minuteLabel()
}
