/*
 * Reads the light blue text color of the composing scheme; fullDialog passes it as the second of
 * its three color lambdas.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeBodyTextLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Starts a replaceable group that this call does not end, so the caller has to end it.
        composer.startReplaceableGroup(-959675040)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).lightBlue.text
    }

    companion object {
        @JvmField
        val Instance: ThemeBodyTextLambda = ThemeBodyTextLambda()
    }
}
