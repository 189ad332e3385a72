/*
 * Supplies the same light blue main color as HintColorComposable; the toolbar tints its forward
 * chevron with it.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import app.theme.lazyColorScheme

object TextColorComposable {
    @Composable
    operator fun invoke(): ComposeColor {
        val theme = lazyColorScheme.current
        val colorTheme =
            theme.getLightBlue().main
        return colorTheme
    }
}
