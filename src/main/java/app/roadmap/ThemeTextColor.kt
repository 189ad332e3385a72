/*
 * Composable colour provider that returns the theme's neutral tertiary icon colour.
 */
package app.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

val ThemeTextColor: @Composable () -> Color = { LocalAppTheme.current.icon.tertiary.neutral }
