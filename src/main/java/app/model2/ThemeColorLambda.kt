package app.model2

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * A pre-defined composable lambda that returns the current primary color
 * from the app's color scheme.
 */
val ThemeColorLambda = @Composable {
    // Reads a composition local, so it only works inside composition.
    ColorSchemeFactory.lazyColorScheme.current.palette.primary.color
}
