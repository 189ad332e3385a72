package app.ui

import androidx.compose.runtime.Composable

/**
 * Supplies the icon tint from the current theme, so the delete icon follows the primary content
 * color.
 */
val ThemeIconSlot = @Composable {
    LocalThemeColors.current.content.primary
}
