/*
 * Provides a shared, stateless Composer-and-Int lambda that dialog state can store in place of a
 * fixed color.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

/**
 * Caption text color of the current color scheme, resolved at composition time.
 */
internal class ThemeCaptionLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // This group stays open on return, so each invocation must be followed by
        // endReplaceableGroup on the same composer.
        composer.startReplaceableGroup(-703576236)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).text.caption.color
    }

    companion object {
        @JvmField
        val Instance: ThemeCaptionLambda = ThemeCaptionLambda()
    }
}
