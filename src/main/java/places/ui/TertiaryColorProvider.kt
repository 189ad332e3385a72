/*
 * Reads the theme's medium gray when composed, used for the delete-history button border.
 */
package places.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val TertiaryColorProvider: @Composable () -> Color = {
	ColorSchemeFactory.lazyColorScheme.current.gray.medium
}
