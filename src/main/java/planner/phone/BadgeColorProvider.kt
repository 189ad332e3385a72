/*
 * Reads the badge color from the current lazy color scheme, so it can only be called during
 * composition.
 */
package planner.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object BadgeColorProvider {
    @Composable
    operator fun invoke(): Color {
        val lazyColor = ColorSchemeFactory.lazyColorScheme.current
        return lazyColor.container.container.badge.color
    }
}
