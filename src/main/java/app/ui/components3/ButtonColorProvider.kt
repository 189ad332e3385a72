package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Reads the foreground colour for buttons from the current colour scheme.
 */
val ButtonColorProvider: @Composable () -> Color = {
    ColorSchemeFactory.lazyColorScheme.current.button.utils.onPrimaryContainer
}
