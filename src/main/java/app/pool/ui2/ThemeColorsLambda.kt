/*
 * Supplies the gray icon color from the current theme color scheme.
 */
package app.pool.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * The color is read at composition time, so a theme change recomposes callers.
 */
val ThemeColorsLambda: @Composable () -> Color = {
    
        ColorSchemeFactory.lazyColorScheme.current.getGray().iconColor
    
}
