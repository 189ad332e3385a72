/*
 * Holds a composable lambda that returns the gray group's icon color from the current scheme, the
 * same value ThemeColorContent gives.
 */
package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

class PrimaryThemeContent {

    companion object {
        val instance: @Composable () -> Color = {
            val scheme = ColorSchemeFactory.lazyColorScheme.current.gray
            scheme.icon
        }
    }

}
