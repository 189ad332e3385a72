/*
 * Yields the outlined-control stroke colour, which Prices uses as its border colour.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val PricesIconColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.borderColors().controls.outlined.stroke
}
