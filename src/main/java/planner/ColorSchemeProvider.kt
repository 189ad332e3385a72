package planner

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2
import r1.Color2

/**
 * Returns a_2.a applied to the current color scheme's lightBlue value.
 */
object ColorSchemeProvider : @Composable() () -> Color2? {
    @Composable
    override fun invoke(): Color2? {
        return a_2.a(ColorSchemeFactory.lazyColorScheme.current.lightBlue.e)
    }
}
