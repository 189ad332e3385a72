package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * Composable lambda returning the content title color of the current container scheme.
 */
object MapThemeLabelColor : Function2<Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int32: Int): Any {
        composer.startReplaceableGroup(-1528948216)
        return a_2.a(composer, composer.consume(ColorSchemeFactory.lazyColorScheme).container.content.title.value)
    }
}
