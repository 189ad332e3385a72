/*
 * Gives the scheme's dark gray, the same value ThemeSurfaceColor returns, read during composition.
 */
package app.ad.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val ThemeTextColor: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.gray.dark }
