/*
 * Builds a full-width, content-height Material Card with optional 1dp border and elevation, shaped
 * by resolveShape. resolveShape picks between the caller's shape, the small icon shape with one
 * pair of corners squared, or a plain rectangle.
 */
package app.compose.surface

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme
import app.ui2.Icons

@Composable
fun shapedSurface(
    modifier: Modifier = Modifier,
    squareBottom: Boolean = true,
    squareTop: Boolean = true,
    color: Color = lazyColorScheme.current.colors().surface.background.color,
    elevation: Dp = 0.dp,
    borderColor: Color? = null,
    shape: Shape = Icons.iconSmall(),
    content: @Composable () -> Unit,
) {
    val resolvedShape = resolveShape(shape, squareBottom, squareTop)
    val border = borderColor?.let { BorderStroke(1.dp, it) }
    Card(
        shape = resolvedShape,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .let { base -> borderColor?.let { base.border(1.dp, it, resolvedShape) } ?: base },
        backgroundColor = color,
        border = border,
        elevation = elevation,
        content = content
    )
}

// Both flags keep the given shape; a single flag zeroes the bottom (squareBottom) or
// top (squareTop) corners of the small shape; neither flag gives a plain rectangle.
fun resolveShape(shape: Shape, squareBottom: Boolean, squareTop: Boolean): Shape {
    if (squareBottom && squareTop) {
        return shape
    }
    val zero = ZeroCornerSize
    // The passed-in shape matters only when both flags are true. The branches below always start
    // from Icons.iconSmall(), so squareBottom=true and squareTop=false gives the small shape with
    // bottomStart and bottomEnd zeroed, whatever shape was passed.
    return if (squareBottom) {
        Icons.iconSmall().copy(bottomEnd = zero, bottomStart = zero)
    } else if (squareTop) {
        Icons.iconSmall().copy(topStart = zero, topEnd = zero)
    } else {
        RectangleShape
    }
}
