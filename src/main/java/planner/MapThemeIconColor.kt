/*
 * Composable lambda giving the current color scheme's button icon text color, possibly null.
 */
package planner

import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MapThemeIconColor : @Composable () -> Color? {
    @Composable
    override fun invoke(): Color? {
        return ColorSchemeFactory.lazyColorScheme.current.button.icon.text.color
    }
}
