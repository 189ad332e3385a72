/*
 * Reads the amber shape color; infoDialog passes it as the first of its three color lambdas.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemePrimaryLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // The replaceable group begun here is left for the caller to end.
        composer.startReplaceableGroup(667164066)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).amber.shape
    }

    companion object {
        @JvmField
        val Instance: ThemePrimaryLambda = ThemePrimaryLambda()
    }
}
