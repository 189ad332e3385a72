package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import z0.j_2

/**
 * Composable lambda reading the container title color, identical to the title lambda.
 */
object MapThemeCaptionColor : Function2<j_2, Int, Any> {
    override fun invoke(composer: j_2, int32: Int): Any {
        composer.f(-1337726730)
        return a_2.a(composer, composer.w(ColorSchemeFactory.lazyColorScheme).getContainer().content.title.value)
    }
}
