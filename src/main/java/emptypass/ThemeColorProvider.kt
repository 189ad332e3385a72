/*
 * Gives the theme's gray icon colour, read from the current scheme while composing.
 */
package emptypass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

val ThemeColorProvider: @Composable () -> Color = {
    lazyColorScheme.current.gray.icon
}
