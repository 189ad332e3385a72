/*
 * Yields a colour, the scheme's brand fill, which Contribute uses as its background.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val ContributeTypographyLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.fillColors().brand
}
