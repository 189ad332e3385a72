/*
 * Supplies the current color scheme's light-blue accent as a composable lambda, resolved only when
 * it is invoked during composition.
 */
package app.connector.identifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val IdentifierTextColor: @Composable () -> Color = {
    ColorSchemeFactory.lazyColorScheme.current.lightBlue.accent
}
