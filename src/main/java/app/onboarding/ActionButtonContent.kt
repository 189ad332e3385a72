/*
 * Draws a small clickable box with a thin outline and rounded corners, holding a bar image built
 * from `fraction`. VehicleStatus passes a battery value in as that fraction. The outline colour
 * comes from the current colour scheme, so the composable must run during composition.
 */
package app.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import chart.bar.BarItem
import app.compose.image.SerializableBitmapIllustration
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.clickableRipple

@Composable
fun ActionButton(modifier: Modifier = Modifier, fraction: Float, onClick: () -> Unit) {
    // Clipping here, before `clickableRipple` is applied, keeps the press ripple inside the 4 dp
    // rounded corners. The border is drawn with the same shape, so its edge lines up with the
    // clip.
    val modifier = modifier.clip(RoundedCornerShape(4.dp))
    val borderStyle = BorderStroke(1.dp, ColorSchemeFactory.lazyColorScheme.current.container.outline.secondary.color)
    Box(
        modifier = modifier.border(borderStyle, RoundedCornerShape(4.dp)).clickableRipple(onClick = onClick)
    ) {
        // The bar image is always 36 dp tall, and its width can range from 20 to 80 dp.
        ImageContent(
            modifier = Modifier.padding(horizontal = 8.dp),
            imageModifier = Modifier.height(36.dp)
                .widthIn(20.dp, 80.dp),
            image = SerializableBitmapIllustration(
                BarItem.createBarView(BarItem(fraction, false))
            ))
    }
}
