/*
 * Function of a composer that opens a replaceable group under its own fixed key, then reads the
 * current color scheme and returns its gray caption style.
 */
package app.help.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.ColorSchemeFactory

object ThemedPreviewLambda2 : Function2<Composer, Int, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, unused: Int): Any? {
        composer.startReplaceableGroup(-2062569790)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).gray.caption
    }
}
