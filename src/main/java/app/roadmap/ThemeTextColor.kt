package app.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/**
 * This is read during composition, so the colour follows the current palette's tertiary icon
 * colour.
 */
val ThemeTextColor: @Composable () -> Color = { ColorPalette.current.icon.tertiary }
