/*
 * Reads the light blue text color; fullDialog passes it as the third of its three color lambdas.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeTitleTextLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Returns with the group still open, so whoever invokes this must end it.
        composer.startReplaceableGroup(1294617151)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).lightBlue.text
    }

    companion object {
        @JvmField
        val Instance: ThemeTitleTextLambda = ThemeTitleTextLambda()
    }
}
