/*
 * Composable getter for the theme's medium gray colour.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppTheme

val ThemeDividerColor: @Composable () -> Color = { LocalAppTheme.current.gray.medium }
