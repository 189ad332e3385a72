/*
 * A composable color getter: ThemeSurfaceColor() returns the form field content color of the
 * current color scheme, so it can only be called during composition.
 */
package app.valroria

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object ThemeSurfaceColor {

    @Composable
    operator fun invoke(): Color =
        ColorSchemeFactory.lazyColorScheme.current.getForm().field.content.color
}
