/*
 * Tints warningDialog's default triangle icon with the red shape color; the icon closure there
 * ends the group this lambda starts.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeOutlineLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Returns with the group still open, and ending it is the caller's job.
        composer.startReplaceableGroup(-438039599)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).red.shape
    }

    companion object {
        @JvmField
        val Instance: ThemeOutlineLambda = ThemeOutlineLambda()
    }
}
