/*
 * Gives the scheme's dark gray, read from the color scheme whenever the lambda runs in
 * composition.
 */
package app.ad.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val ThemeSurfaceColor: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.gray.dark }
