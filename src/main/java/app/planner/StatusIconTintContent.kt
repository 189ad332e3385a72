/*
 * Holds a composable lambda that returns the gray group's text color, which StatusIconText uses as
 * its icon tint.
 */
package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

class StatusIconTintContent {

    companion object {
        val instance: @Composable () -> Color = {
            val scheme = ColorSchemeFactory.lazyColorScheme.current.gray
            scheme.text
        }
    }
}
