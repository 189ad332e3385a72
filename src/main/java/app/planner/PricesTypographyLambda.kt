/*
 * Yields the secondary button background, which Prices uses as its container colour.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val PricesTypographyLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.surfaceColors().button.secondary.background
}
