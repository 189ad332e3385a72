/*
 * Gives ErrorDialogLambda its button background when the dialog sets no button2BackgroundTint, by
 * reading the secondary surface color of the button surface palette.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

/**
 * Default background tint for button2, read from the current color scheme at composition time.
 */
internal class ThemeSurfaceColorLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Opens a replaceable group that is not ended here; the caller must end it on the same
        // composer.
        composer.startReplaceableGroup(1478274194)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).buttonSurface.secondary.surface.color
    }

    companion object {
        @JvmField
        val Instance: ThemeSurfaceColorLambda = ThemeSurfaceColorLambda()
    }
}
