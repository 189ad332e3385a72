package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

/**
 * Default tint of the success dialog's check icon. Reading the color scheme inside the
 * lambda body lets the dialog follow theme changes on recomposition.
 */
internal class ThemeLabelTextLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        composer.startReplaceableGroup(-1500334202)
        // Reads lightBlue.text, which is also read by the hint and subtitle lambdas that
        // successDialog passes.
        return composer.consume(ColorSchemeFactory.lazyColorScheme).lightBlue.text
    }

    /**
     * Shared stateless instance used as successDialog's default icon tint.
     */
    companion object {
        @JvmField
        val Instance: ThemeLabelTextLambda = ThemeLabelTextLambda()
    }
}
