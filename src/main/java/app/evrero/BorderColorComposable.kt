/*
 * Supplies the gray x700 color of the current color scheme; the edit toolbar uses it for its left
 * text.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import app.theme.lazyColorScheme

object BorderColorComposable {
    @Composable
    operator fun invoke(): ComposeColor {
        val theme = lazyColorScheme.current
        val colorTheme = theme.getGray().x700
        return colorTheme
    }
}
