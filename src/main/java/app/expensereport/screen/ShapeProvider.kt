/*
 * Composable lambda returning the current scheme's gray shade value.
 */
package app.expensereport.screen

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val ShapeProvider = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.gray.shade
}
