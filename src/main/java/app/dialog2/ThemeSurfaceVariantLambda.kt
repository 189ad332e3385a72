/*
 * Reads the gray color of the composing scheme; fullDialog passes it as the first of its three
 * color lambdas.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeSurfaceVariantLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // The group begun here is left open for the caller to end.
        composer.startReplaceableGroup(1081000065)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).gray.color
    }

    companion object {
        @JvmField
        val Instance: ThemeSurfaceVariantLambda = ThemeSurfaceVariantLambda()
    }
}
