package app.timepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.lorravo.compose.numberpicker.FullHours
import com.lorravo.compose.numberpicker.HoursNumberPicker

/** A time of up to 23 h 59: its hours, then its minutes among [range], each followed by its unit label. */
@Composable
fun TimeSlider(
    modifier: Modifier = Modifier,
    value: FullHours,
    range: Iterable<Int>,
    hoursLabel: @Composable () -> Unit,
    minutesLabel: @Composable () -> Unit,
    onValueChange: (FullHours) -> Unit,
    textStyle: TextStyle,
) = HoursNumberPicker(
    modifier = modifier,
    value = value,
    minutesRange = range,
    hoursDivider = hoursLabel,
    minutesDivider = minutesLabel,
    onValueChange = onValueChange,
    textStyle = textStyle,
)
