/*
 * Reads the current color scheme through the Composer inside a replaceable group and returns its
 * gray shape, typed only as Any.
 */
package planner

import app.theme.ColorSchemeFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

internal object MapThemeShapeSize : Function2<Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int32: Int): Any {
        composer.startReplaceableGroup(-1096029417)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).gray.shape
    }
}
