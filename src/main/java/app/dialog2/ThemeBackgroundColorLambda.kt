/*
 * Wraps one theme color read in a reusable lambda, so the color is resolved only when a dialog
 * composes. ErrorDialogLambda uses it for the button's content color when button2Tint is null.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

/**
 * Default text color for button2, read from the current color scheme at composition time.
 */
internal class ThemeBackgroundColorLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // The group stays open on return for the caller to end.
        composer.startReplaceableGroup(-758133968)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).button.primary.text.color
    }

    companion object {
        @JvmField
        val Instance: ThemeBackgroundColorLambda = ThemeBackgroundColorLambda()
    }
}
