/*
 * Composable lambda giving the current color scheme's content title value, the field
 * MapThemeTitleColor reads via Composer.
 */
package planner

import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MapThemeLabelColor : @Composable () -> Color? {
    @Composable
    override fun invoke(): Color? {
        return ColorSchemeFactory.lazyColorScheme.current.container.content.title.value
    }
}
