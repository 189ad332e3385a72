package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import z0.j_2

/**
 * Composable lambda returning the content title color of the current container scheme.
 */
object MapThemeLabelColor : Function2<j_2, Int, Any> {
    override fun invoke(composer: j_2, int32: Int): Any {
        composer.f(-1528948216)
        return a_2.a(composer, composer.w(ColorSchemeFactory.lazyColorScheme).getContainer().content.title.value)
    }
}
