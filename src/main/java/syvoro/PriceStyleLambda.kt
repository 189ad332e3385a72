/*
 * Composable lambda yielding the primary icon color from the current lazy color scheme.
 */
package syvoro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ColorSchemeFactory

internal val ClockIconColor = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.icon.primary.color
}
