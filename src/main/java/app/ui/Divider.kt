/*
 * Draws a full-width horizontal rule whose color defaults to the theme's onSurface at 12% opacity
 * and whose thickness, applied as the modifier's height, defaults to 1 dp.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun divider(
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp) {
    Divider(
        modifier = Modifier.fillMaxWidth().height(thickness),
        color = color
    )
}
