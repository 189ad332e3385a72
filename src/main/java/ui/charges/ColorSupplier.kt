/*
 * Supplies the light red color of the current color scheme.
 */
package ui.charges

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object ColorSupplier {

    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.red.light.value
}
