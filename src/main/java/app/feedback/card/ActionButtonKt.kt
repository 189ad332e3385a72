/*
 * Draws a 40dp-high icon button from an IconButtonViewModel. It has a shaped 1dp outline and a
 * ripple click that calls the view model's onClick. Its content is a spinner while the view
 * model's loading flag is set, and the view model's image otherwise.
 */
package app.feedback.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui2.AppShapes
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui.components3.IconButtonViewModel

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    viewModel: IconButtonViewModel,
) {
    // A null border color still gives a 1dp stroke, only transparent, so the outline keeps the
    // same width whether or not the view model supplies a color.
    val border = BorderStroke(1.dp, viewModel.borderColor() ?: Color.Transparent)
    val loading = viewModel.isLoading
    // The border is applied before the clip, so the stroke and the ripple follow AppShapes.button.
    // Clicks are disabled while loading, so onClick cannot fire again until isLoading clears.
    Box(
        modifier = modifier
            .height(40.dp)
            .border(border, AppShapes.button)
            .clip(AppShapes.button)
            .clickableRipple(enabled = !loading) { viewModel.onClick() },
        contentAlignment = Alignment.Center
    ) {
        if (loading) {
            // The spinner is inset 12dp against the image's 8dp, so inside the 40dp height it is
            // 16dp tall, drawn in the theme's primary text color.
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize().padding(12.dp),
                color = ColorSchemeFactory.lazyColorScheme.current.text.color1,
                strokeWidth = 2.dp
            )
        } else {
            ImageContent(
                Modifier.fillMaxSize().padding(8.dp),
                Modifier.fillMaxSize(),
                viewModel.image
            )
        }
    }
}
