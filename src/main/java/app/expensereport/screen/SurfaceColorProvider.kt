/*
 * Composable lambda returning the current scheme's error container-state color.
 */
package app.expensereport.screen

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal val SurfaceColorProvider = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.container.states.error.color
}
