package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable lambda returning the button icon text color from the current scheme.
 */
object MapThemeIconColor : @Composable () -> Color? {
    @Composable
    override fun invoke(): Color? {
        return a_2.a(ColorSchemeFactory.lazyColorScheme.current.button.icon.text.color)
    }
}
