/*
 * Reads the current color scheme through the Composer inside a replaceable group and returns its
 * gray dimension value, typed only as Any.
 */
package planner

import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

internal object MapThemeDimension : Function2<Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int32: Int): Any {
        composer.startReplaceableGroup(897402428)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).gray.dimension
    }
}
