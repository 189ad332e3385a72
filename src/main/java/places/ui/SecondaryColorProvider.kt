/*
 * Reads the theme's medium gray when composed; the delete-history button uses it as its
 * background.
 */
package places.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val SecondaryColorProvider: @Composable () -> Color = {
	ColorSchemeFactory.lazyColorScheme.current.gray.medium
}
