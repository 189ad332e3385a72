package planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2
import androidx.compose.ui.graphics.Color

/**
 * Returns a_2.a applied to the current color scheme's lightBlue value.
 */
object ColorSchemeProvider : @Composable() () -> Color? {
    @Composable
    override fun invoke(): Color? {
        return a_2.a(ColorSchemeFactory.lazyColorScheme.current.lightBlue.x400)
    }
}
