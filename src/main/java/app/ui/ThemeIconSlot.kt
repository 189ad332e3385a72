/*
 * A composable lambda that returns the primary content color of the current theme colors.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.theme.LocalThemeColors

val ThemeIconSlot = @Composable {
    LocalThemeColors.current.content.primary
}
