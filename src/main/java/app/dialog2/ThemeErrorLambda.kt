/*
 * Returns the purple shape color of the current scheme and matches ThemeErrorContainerLambda
 * except for its group key.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeErrorLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Opens a replaceable group and leaves it for the caller to end.
        composer.startReplaceableGroup(-835899981)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).purple.shape
    }

    companion object {
        @JvmField
        val Instance: ThemeErrorLambda = ThemeErrorLambda()
    }
}
