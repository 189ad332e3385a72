/*
 * Supplies the scheme's neutral primary icon color, used as the X tile's tint.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val XTint: @Composable () -> Color = {
    ColorSchemeFactory.current.icon.primary.neutral
}
