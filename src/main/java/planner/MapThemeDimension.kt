package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import z0.j_2

/**
 * Composable lambda returning a value derived from the gray palette's dimension in the current
 * color scheme.
 */
internal object MapThemeDimension : Function2<j_2, Int, Any> {
    override fun invoke(composer: j_2, int32: Int): Any {
        composer.f(897402428)
        return a_2.a(composer, composer.w(ColorSchemeFactory.lazyColorScheme).getGray().dimension)
    }
}
