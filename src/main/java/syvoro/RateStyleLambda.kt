/*
 * Composable lambda yielding the secondary icon color from the current lazy color scheme.
 */
package syvoro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ColorSchemeFactory

internal val ChevronIconColor = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.icon.secondary.color
}
