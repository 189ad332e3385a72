/*
 * Returns the primary branding icon color of the current color scheme, so it can only be called
 * during composition.
 */
package app.vehicle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object LocalSettingsProvider {

    @Composable
    operator fun invoke(): Color {

        return ColorSchemeFactory.lazyColorScheme.current.icon.primary.branding
    }
}
