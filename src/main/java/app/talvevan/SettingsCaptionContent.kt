/*
 * Returns the gray icon colour of the current colour scheme, used to tint the chevron in the
 * prioritize networks row.
 */
package app.talvevan

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import androidx.compose.ui.graphics.Color

object SettingsCaptionContent : @Composable () -> Color {
    @Composable
    override fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.gray.icon
    }
}
