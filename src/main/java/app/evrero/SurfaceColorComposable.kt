/*
 * Supplies the same gray x700 scheme color as BorderColorComposable; the toolbar tints its back
 * chevron with it.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import app.theme.lazyColorScheme

object SurfaceColorComposable {
    @Composable
    operator fun invoke(): ComposeColor {
        val colors = lazyColorScheme.current
        val surfaceColor = colors.getGray().x700
        return surfaceColor
    }
}
