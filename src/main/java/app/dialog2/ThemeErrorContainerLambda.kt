/*
 * Reads the purple shape color of the composing color scheme, the same value ThemeErrorLambda
 * returns; only the replaceable group key differs.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeErrorContainerLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // The group opened here must be ended by the caller.
        composer.startReplaceableGroup(-968223726)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).purple.shape
    }

    companion object {
        val Instance: ThemeErrorContainerLambda = ThemeErrorContainerLambda()
    }
}
