/*
 * Raw Composer-level function that opens a replaceable group, reads the current color scheme from
 * composition, and returns its content header value.
 */
package planner

import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

internal object MapThemeBodyColor : Function2<Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int32: Int): Any {
        composer.startReplaceableGroup(-854332104)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).container.content.header.value
    }
}
