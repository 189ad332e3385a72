/*
 * Returns the current theme's lightBlue x500 colour, the same shade SubtitleTextStyle returns.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object HeadlineTextStyle : @Composable () -> Color {
    @Composable
    override fun invoke() = ColorSchemeFactory.current.lightBlue.x500
}
