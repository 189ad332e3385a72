/*
 * Draws a full-width horizontal rule by wrapping the Material divider. The color defaults to the
 * theme's divider line color and the thickness defaults to 1 dp.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme

@Composable
fun Divider(
    color: Color = lazyColorScheme.current.divider.line,
    thickness: Dp = 1.dp
) {
    // The thickness is applied as the divider's height modifier, not passed to its own thickness
    // parameter.
    MaterialDivider(
        modifier = Modifier
            .fillMaxWidth()
            .height(thickness),
        color = color,
    )
}
