/*
 * Composable getter for medium gray, the same value as the divider colour.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppTheme

val ThemeOutlineColor: @Composable () -> Color = { LocalAppTheme.current.gray.medium }
