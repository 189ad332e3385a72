/*
 * Composable lambda that returns the current colour scheme's gray text colour, read at composition
 * time.
 */
package app.ui.consumption

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

val ThemeTextColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.gray.text }
