/*
 * Supplies the light blue main color of the current color scheme; the edit toolbar uses it for its
 * right text.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import app.theme.lazyColorScheme

object HintColorComposable {
    @Composable
    operator fun invoke(): ComposeColor {
        val theme = lazyColorScheme.current
        val colorTheme =
            theme.getLightBlue().main
        return colorTheme
    }
}
