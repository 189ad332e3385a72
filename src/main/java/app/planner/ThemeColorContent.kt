/*
 * Holds a composable lambda that returns the gray group's icon color, which MinusIconContent uses
 * as its tint.
 */
package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

class ThemeColorContent {

    companion object {
        val instance: @Composable () -> Color = {
            val scheme = ColorSchemeFactory.lazyColorScheme.current.gray
            scheme.icon
        }
    }

}
