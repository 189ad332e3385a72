package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import z0.j_2

/**
 * Composable lambda returning the button icon text color from the current scheme.
 */
object MapThemeIconColor : Function2<j_2, Int, Any> {
    override fun invoke(composer: j_2, int32: Int): Any {
        composer.f(-56669623)
        return a_2.a(composer, composer.w(ColorSchemeFactory.lazyColorScheme).getButton().icon.text.color)
    }
}
