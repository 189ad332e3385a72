/*
 * Wraps the red shape read in a shared, stateless lambda. DialogDismissLambda,
 * DialogConfirmLambda, ThemeOutlineLambda and ThemeOnSurfaceLambda return the same value under
 * other group keys.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

/**
 * Red shape color of the current color scheme.
 */
internal class ThemeShapeLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // The caller must end this group.
        composer.startReplaceableGroup(-2102439025)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).red.shape
    }

    companion object {
        @JvmField
        val Instance: ThemeShapeLambda = ThemeShapeLambda()
    }
}
