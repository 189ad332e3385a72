package com.lorravo.compose.numberpicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * A number picked among [range]'s values: the value, with a button above for the next value and one
 * below for the previous. A value that is not in the range steps from the closest one.
 */
@Composable
fun NumberPicker(
    modifier: Modifier = Modifier,
    value: Int,
    onValueChange: (Int) -> Unit,
    range: Iterable<Int>,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    val values = remember(range) { range.toList() }
    val index = values.indices.minByOrNull { abs(values[it] - value) } ?: return
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            "▲",
            style = textStyle,
            modifier = Modifier.semantics { contentDescription = "next" }
                .clickable(enabled = index < values.lastIndex) { onValueChange(values[index + 1]) }.padding(8.dp),
        )
        Text(value.toString(), style = textStyle)
        Text(
            "▼",
            style = textStyle,
            modifier = Modifier.semantics { contentDescription = "previous" }
                .clickable(enabled = index > 0) { onValueChange(values[index - 1]) }.padding(8.dp),
        )
    }
}

/** Hours and minutes picked side by side, each followed by its divider (its unit, or a space). */
@Composable
fun HoursNumberPicker(
    modifier: Modifier = Modifier,
    value: FullHours,
    hoursRange: Iterable<Int> = 0..23,
    minutesRange: Iterable<Int> = 0..59,
    hoursDivider: (@Composable () -> Unit)? = null,
    minutesDivider: (@Composable () -> Unit)? = null,
    onValueChange: (FullHours) -> Unit,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        NumberPicker(value = value.hours, onValueChange = { onValueChange(value.copy(hours = it)) }, range = hoursRange, textStyle = textStyle)
        hoursDivider?.invoke()
        NumberPicker(value = value.minutes, onValueChange = { onValueChange(value.copy(minutes = it)) }, range = minutesRange, textStyle = textStyle)
        minutesDivider?.invoke()
    }
}
