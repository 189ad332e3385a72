/*
 * Gives the scheme's white base color, read from the color scheme whenever the lambda runs in
 * composition.
 */
package app.ad.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val ThemeBackgroundColor: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.white.base }
