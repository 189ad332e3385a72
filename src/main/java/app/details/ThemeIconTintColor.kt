/*
 * Composable getter for the theme's main icon colour.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppTheme

val ThemeIconTintColor: @Composable () -> Color = { LocalAppTheme.current.icon.main }
