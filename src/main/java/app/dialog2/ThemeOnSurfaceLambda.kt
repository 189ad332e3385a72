package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

/*
 * Icon tint of the delete confirmation dialog, read from the current color scheme at
 * composition time.
 */
internal class ThemeOnSurfaceLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Reads red.shape, the same field as ThemeShapeLambda and ThemeOutlineLambda.
        composer.startReplaceableGroup(-4001419)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).red.shape
    }

    companion object {
        val Instance: ThemeOnSurfaceLambda = ThemeOnSurfaceLambda()
    }
}
