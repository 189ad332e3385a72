/*
 * Gives the primary text color of the current color scheme when invoked in composition.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object PassStatusTextColor {

    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.utils.text.primary.color
}
