package checkout.pass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Composable accessor for theme light-blue color.
 */
val ThemeColorLambda: @Composable () -> Color =
    {
        val value = ColorSchemeFactory.lazyColorScheme.current
        val lightBlue = value.lightBlue.color
        lightBlue
    }
