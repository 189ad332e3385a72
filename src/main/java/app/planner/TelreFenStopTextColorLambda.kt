package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * Label colour for TelreFenStop, matching its icon and border.
 */
internal val TelreFenStopTextColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.statusColors().charging
}
