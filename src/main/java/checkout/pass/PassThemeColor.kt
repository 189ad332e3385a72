/*
 * Composable color provider that returns the primary color of the color scheme current in
 * composition.
 */
package checkout.pass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object PassThemeColor : @Composable (() -> Color) {
    @Composable
    override fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.colors.primary.color
    }
}
