/*
 * A composable function object that reads the x400 shade of lightBlue from the current lazy color
 * scheme, so it must be invoked during composition.
 */
package planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import androidx.compose.ui.graphics.Color

/**
 * Returns the current color scheme's lightBlue value.
 */
object ColorSchemeProvider : @Composable() () -> Color? {
    @Composable
    override fun invoke(): Color? {
        return ColorSchemeFactory.lazyColorScheme.current.lightBlue.x400
    }
}
