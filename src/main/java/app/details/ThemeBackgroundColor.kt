/*
 * Composable getter for the theme's light gray colour.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppTheme

val ThemeBackgroundColor: @Composable () -> Color = { LocalAppTheme.current.gray.light }
