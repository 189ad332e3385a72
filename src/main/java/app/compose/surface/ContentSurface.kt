/*
 * Wraps content in a clipped, bordered card and paints a second Material surface in the requested
 * color inside it. The corner shape is resolved once and used both for the clip and for the card
 * outline.
 */
package app.compose.surface

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.lazyColorScheme
import app.ui2.Icons

@Composable
fun contentSurface(
    modifier: Modifier = Modifier,
    squareBottom: Boolean = true,
    squareTop: Boolean = true,
    shape: Shape = Icons.iconSmall(),
    color: Color = lazyColorScheme.current.colors().surface.background.color,
    borderColor: Color = lazyColorScheme.current.colors().surface.border.color,
    content: @Composable () -> Unit,
) {
    val resolvedShape = resolveShape(shape, squareBottom, squareTop)
    // shapedSurface keeps its own flags at their defaults (both true), so its resolveShape call
    // returns this already-resolved shape unchanged.
    shapedSurface(
        modifier = modifier.clip(resolvedShape),
        borderColor = borderColor,
        shape = resolvedShape,
    ) {
        // The background color goes on this inner Surface. The outer card keeps its default theme
        // background underneath.
        Surface(color = color) {
            content()
        }
    }
}

/** [contentSurface] under the name most screens call. */
@Composable
fun ContentSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) = contentSurface(modifier, content = content)
