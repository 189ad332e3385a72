/*
 * Reads the current color scheme through the Composer inside a replaceable group and returns its
 * content title value, typed as Any.
 */
package planner

import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

object MapThemeTitleColor : Function2<Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int32: Int): Any {
        composer.startReplaceableGroup(-2059072613)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).container.content.title.value
    }
}
