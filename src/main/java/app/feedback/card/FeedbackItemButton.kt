/*
 * Draws one tappable feedback filter tile: an icon and a count in the given colour, with a gray
 * caption below. Selection only changes the border colour. Disabling dims the tile and blocks
 * taps.
 */
package app.feedback.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui2.AppShapes
import app.ui2.TextSizes

/** A filter button showing an icon and a count in [color] over [text]; a selected one has a coloured border. */
@Composable
fun FeedbackItemButton(
    modifier: Modifier = Modifier,
    resId: Int,
    color: Color,
    value: String,
    text: String,
    onAction: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
) {
    // Unselected tiles keep a 1 dp gray border, so the size doesn't shift when selection flips.
    val border = if (selected) color else ColorSchemeFactory.lazyColorScheme.current.gray.x100
    // Border first, then clip to the card shape so the ripple stays inside it, then alpha, then
    // padding inside the tap area; disabled tiles draw at half opacity and ignore taps.
    Column(
        modifier.border(BorderStroke(1.dp, border), AppShapes.card).clip(AppShapes.card)
            .clickableRipple(enabled = enabled, onClick = onAction).alpha(if (enabled) 1f else 0.5f).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The icon and count sit on one centred line, 4 dp apart.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The icon is tinted with the same colour as the count.
            ImageContent(Modifier.size(16.dp), image = ComposeImageResourceColored(resId) { color })
            // The count is semi-bold in the tile's colour.
            Text(value, style = TextStyle(fontSize = TextSizes.textSize14, fontWeight = FontWeight.SemiBold, color = color))
        }
        // A smaller gray caption under the count.
        Text(text, style = TextStyle(fontSize = TextSizes.textSize13, color = ColorSchemeFactory.lazyColorScheme.current.gray.shade8))
    }
}
