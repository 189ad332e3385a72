/*
 * Contribute's content colour: the current scheme's inverse text colour, resolved during
 * composition.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val ContributeColorLambda = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.textColors().inverse
}
