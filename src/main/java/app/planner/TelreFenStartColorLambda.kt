package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * Label colour for TelreFenStart, inverse text over the brand fill.
 */
internal val TelreFenStartColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.textColors().inverse
}
