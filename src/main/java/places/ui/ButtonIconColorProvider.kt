/*
 * Reads the current theme's surface background color when composed; the delete-history button uses
 * it for its text.
 */
package places.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val ButtonIconColorProvider: @Composable () -> Color = {
	ColorSchemeFactory.lazyColorScheme.current.container.surface.background
}
