/*
 * Wraps Material's Card with fixed 8 dp corners and a colour that defaults to the theme's surface.
 */
package app.ui.cards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A flat card with rounded corners around [content]. */
@Composable
fun AppCard(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.surface, content: @Composable () -> Unit) {
    // With elevation 0 there is no shadow, so the card stands out only by its colour.
    Card(modifier = modifier, shape = RoundedCornerShape(8.dp), elevation = 0.dp, backgroundColor = color, content = content)
}
