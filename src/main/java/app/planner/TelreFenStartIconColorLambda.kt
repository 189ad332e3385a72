package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * Lightning icon colour for TelreFenStart, matching its label colour.
 */
internal val TelreFenStartIconColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.textColors().inverse
}
