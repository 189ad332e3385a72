/*
 * Draws a clickable card: a surface clipped to the card shape holding a horizontally centered
 * column, with the state's icon above its title. The caller handles taps through onClick, and the
 * state only supplies the image and the text.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.surface.ContentSurface
import app.theme.lazyColorScheme
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui2.AppShapes
import app.ui2.TextSizes
import app.ui2.Typography

/**
 * Clickable card showing the icon and the title of [SubscriptionScreenState].
 */
@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionScreenState,
    onClick: () -> Unit
) {
    // Clip comes before clickableRipple in the modifier chain, so the ripple is drawn inside the
    // card's rounded outline rather than a plain rectangle.
    ContentSurface(
        modifier = Modifier.clip(AppShapes.card).clickableRipple(onClick = onClick),
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                ImageContent(
                    Modifier.padding(top = 16.dp),
                    Modifier.height(60.dp),
                    viewModel.icon,
                )
                // The color is added with copy after the font settings and comes from the current
                // scheme's gray shade8, so it follows the active theme.
                Text(
                    viewModel.title,
                    modifier = Modifier.padding(8.dp),
                    style = TextStyle(
                        fontSize = TextSizes.cardTitle,
                        fontWeight = FontWeight.Light,
                        fontFamily = Typography.primaryFamily
                    ).copy(color = lazyColorScheme.current.gray.shade8)
                )
            }
        }
    )
}
