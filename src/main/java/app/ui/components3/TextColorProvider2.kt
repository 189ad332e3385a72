/*
 * Composable colour lambda returning the secondary content colour of primary action buttons from
 * the current scheme.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val TextColorProvider2: @Composable () -> Color = {
    val colorScheme = ColorSchemeFactory.lazyColorScheme.current.button.action.primary.content.secondary
    colorScheme
}
