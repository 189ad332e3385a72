/*
 * Reads the current color scheme through the Composer and returns its content title value, the
 * same field MapThemeTitleColor reads under a different group key.
 */
package planner

import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

object MapThemeCaptionColor : Function2<Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int32: Int): Any {
        composer.startReplaceableGroup(-1337726730)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).container.content.title.value
    }
}
