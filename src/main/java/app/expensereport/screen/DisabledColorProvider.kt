/*
 * Composable lambda returning the current scheme's disabled container-state color.
 */
package app.expensereport.screen

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val DisabledColorProvider = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.container.states.disabled.color
}
