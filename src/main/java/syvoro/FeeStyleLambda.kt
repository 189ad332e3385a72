/*
 * Composable lambda reading the primary text color from the current lazy color scheme.
 */
package syvoro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ColorSchemeFactory

internal val ErrorTextColor = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.text.primary
}
