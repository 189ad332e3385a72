/*
 * Composable getter for the theme's dark blue primary colour.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppTheme

val ThemeTextPrimaryColor: @Composable () -> Color = { LocalAppTheme.current.primary.blue.dark.color }
