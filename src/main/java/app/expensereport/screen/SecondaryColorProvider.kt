/*
 * Composable lambda returning the current scheme's light blue secondary color.
 */
package app.expensereport.screen

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val SecondaryColorProvider = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.lightBlue.secondary
}
