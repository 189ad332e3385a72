package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * Container colour for TelreFenStart, the same brand fill as Contribute.
 */
internal val TelreFenStartTypographyLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.fillColors().brand
}
