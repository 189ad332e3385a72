package numberpicker

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * @param modifier [Modifier]
 * @param format Formatter function (default is int [String])
 * @param value Currently-selected value
 * @param onValueChange Value-change callback
 * @param range Values to pick from
 * @param textStyle [TextStyle] of selected item
 */
@Composable
public fun ListItemPicker(
        modifier: Modifier = Modifier,
        format: (Int) -> String = IntToStringMapper,
        value: Int,
        onValueChange: (Int) -> Unit,
        color: Color = MaterialTheme.colors.primary,
        range: Iterable<Int>,
        textStyle: TextStyle = LocalTextStyle.current,
) = ListItemPickerContent(
        modifier = modifier,
        format = format,
        value = value,
        color = color,
        range = range.toList(),
        textStyle = textStyle,
        onValueChange = onValueChange,
)
