package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * Lightning icon colour for TelreFenStop, the charging status colour.
 */
internal val TelreFenStopIconColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.statusColors().charging
}
