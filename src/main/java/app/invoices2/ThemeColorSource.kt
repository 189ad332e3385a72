/*
 * A composable color provider that returns the current theme's gray accent each time it is called.
 */
package app.invoices2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

val ThemeColorSource: @Composable () -> Color = {
    lazyColorScheme.current.gray.accent
}
