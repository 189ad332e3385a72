package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import z0.j_2

/**
 * Composable lambda returning the container content header color, unlike the title lambdas.
 */
internal object MapThemeBodyColor : Function2<j_2, Int, Any> {
    override fun invoke(composer: j_2, int32: Int): Any {
        composer.f(-854332104)
        return a_2.a(composer, composer.w(ColorSchemeFactory.lazyColorScheme).getContainer().content.header.value)
    }
}
