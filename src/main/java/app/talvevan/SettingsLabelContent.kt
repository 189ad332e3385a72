package app.talvevan

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import androidx.compose.ui.graphics.Color

/**
 * Tint of the settings row start icon: the gray icon colour from the current colour scheme.
 */
object SettingsLabelContent : @Composable () -> Color {
    @Composable
    override fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.gray.icon
    }
}
