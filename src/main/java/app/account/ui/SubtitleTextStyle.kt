/*
 * Returns the current theme's lightBlue x500 colour; SettingsScreen uses it to tint the
 * notifications icon.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object SubtitleTextStyle : @Composable () -> Color {
    @Composable
    override fun invoke() = ColorSchemeFactory.current.lightBlue.x500
}
