/*
 * Prices' content colour: the current scheme's accent label colour, read during composition.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val PricesColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.labelColors().accent
}
