package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Reads the foreground colour for text from the current colour scheme.
 */
val TextColorProvider: @Composable () -> Color = {
    ColorSchemeFactory.lazyColorScheme.current.container.content.text.primary
}
