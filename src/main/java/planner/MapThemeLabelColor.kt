package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable lambda returning the content title color of the current container scheme.
 */
object MapThemeLabelColor : @Composable () -> Color? {
    @Composable
    override fun invoke(): Color? {
        return a_2.a(ColorSchemeFactory.lazyColorScheme.current.container.content.title.value)
    }
}
