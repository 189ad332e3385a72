/*
 * Gives ErrorDialogLambda its border color when the dialog sets no button2BorderColor.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlin.jvm.internal.Lambda

/**
 * Default border color for button2. Uses the primary button text color.
 */
internal class ThemeDividerColorLambda : Lambda<Color>(2),
    Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // Does the same read as ThemeBackgroundColorLambda under a different group key, which the
        // caller must end.
        composer.startReplaceableGroup(-1153680050)
        return composer.consume(ColorSchemeFactory.lazyColorScheme).button.primary.text.color
    }

    companion object {
        val Instance: ThemeDividerColorLambda = ThemeDividerColorLambda()
    }
}
