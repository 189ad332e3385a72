/*
 * Exposes the current theme's gray x700 shade as a composable function object.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object BodyTextStyle : @Composable () -> Color {
    @Composable
    override fun invoke() = ColorSchemeFactory.current.gray.x700
}
