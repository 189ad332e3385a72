package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import z0.j_2

/**
 * Composable lambda; reads the same container title color as the label and caption lambdas.
 */
object MapThemeTitleColor : Function2<j_2, Int, Any> {
    override fun invoke(composer: j_2, int32: Int): Any {
        composer.f(-2059072613)
        return a_2.a(composer, composer.w(ColorSchemeFactory.lazyColorScheme).getContainer().content.title.value)
    }
}
