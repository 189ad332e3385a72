package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * Border colour for TelreFenStop, the same charging status colour.
 */
internal val TelreFenStopBorderColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.statusColors().charging
}
