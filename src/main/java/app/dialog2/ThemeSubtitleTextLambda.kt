/*
 * Reads the light blue text color; successDialog passes it as the third of its three color
 * lambdas.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeSubtitleTextLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // The group started here stays open until the caller ends it.
        composer.startReplaceableGroup(1350610997)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).lightBlue.text
    }

    companion object {
        @JvmField
        val Instance: ThemeSubtitleTextLambda = ThemeSubtitleTextLambda()
    }
}
