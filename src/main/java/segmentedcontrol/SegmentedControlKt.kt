/*
 * Draws a row of equal-width outlined buttons, one per value, acting as a single-choice control.
 * The button whose value equals selected gets the first color of each pair and the rest get the
 * second. A click reports its value through onValueChange without changing the selection itself.
 * Buttons are shifted left so neighbouring borders overlap into one line, and only the outer
 * corners of the row are rounded.
 */
package segmentedcontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.zIndex

@Composable
fun <T> SegmentedControl(
    modifier: Modifier = Modifier,
    selected: T,
    values: List<T>,
    onValueChange: (T) -> Unit,
    borderWidth: Dp = 1.dp,
    colors: ColorPair = ColorPair(
        MaterialTheme.colors.primary,
        Color.Black.copy(alpha = 0.75f)
    ),
    contentColors: ColorPair = ColorPair(
        MaterialTheme.colors.onPrimary,
        MaterialTheme.colors.onPrimary
    ),
    cornerRadius: Dp? = null,
    itemContent: @Composable (T) -> Unit = { }
) {
    // Corners default to 8.dp when no radius is given.
    val radius = cornerRadius ?: 8.dp
    Row(
        modifier
            .height(IntrinsicSize.Min),
        Arrangement.Start
    ) {
        values.forEachIndexed { index, value ->
            val selected = selected == value
            val itemModifier: Modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .offset(x = if (index == 0) 0.dp else -(index * borderWidth), 0.dp)
                .zIndex(if (selected) 1f else 0f)
            // With a single value, index 0 matches the first branch, so only its left corners are
            // rounded.
            val shape = when (index) {
                0 -> RoundedCornerShape(radius, 0.dp, 0.dp, radius)
                values.size - 1 -> RoundedCornerShape(0.dp, radius, radius, 0.dp)
                else -> RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
            }
            val borderColor = if (selected) colors.first else colors.second
            val border = BorderStroke(borderWidth, borderColor)
            // colors sets the border and text colour, and contentColors sets the background.
            val colorsObj: ButtonColors
            if (selected) {
                colorsObj = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = contentColors.first,
                    contentColor = colors.first
                )
            } else {
                colorsObj = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = contentColors.second,
                    contentColor = colors.second
                )
            }
            OutlinedButton(
                modifier = itemModifier,
                onClick = { onValueChange(value) },
                shape = shape,
                colors = colorsObj,
                border = border,
                contentPadding = ButtonDefaults.ContentPadding
            ) {
                itemContent(value)
            }
        }
    }
}
