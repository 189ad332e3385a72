/*
 * Draws a small rounded bar, in the theme's medium gray, for use as a sheet's drag handle.
 */
package bottomsheet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory

@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
) {
    val color = ColorSchemeFactory.current.gray.medium
    // The canvas is 14 dp tall and 48 dp wide. Because the bar starts 8 dp down, it is 6 dp tall
    // and as wide as the canvas.
    Canvas(
        modifier = modifier
            .height(8.dp + 6.dp)
            .width(48.dp)
    ) {
        // The bar starts below the top spacing and fills the rest of the canvas.
        drawRoundRect(
            color = color,
            topLeft = Offset(0f, 8.dp.toPx()),
            cornerRadius = CornerRadius(16f, 16f)
        )
    }
}
