/*
 * Composable getter for the theme's light blue primary colour.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppTheme

val ThemeAccentColor: @Composable () -> Color = { LocalAppTheme.current.primary.blue.light.color }
