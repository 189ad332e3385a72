/*
 * Reads the amber shape color, like ThemePrimaryLambda; infoDialog passes it as the third of its
 * three color lambdas.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

internal class ThemeSecondaryLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Leaves this group open, so the invoking code must end it.
        composer.startReplaceableGroup(1443411620)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).amber.shape
    }

    companion object {
        @JvmField
        val Instance: ThemeSecondaryLambda = ThemeSecondaryLambda()
    }
}
