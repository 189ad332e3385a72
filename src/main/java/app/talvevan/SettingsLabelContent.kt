package app.talvevan

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import androidx.compose.ui.graphics.Color
import com.adapty.a_2

/**
 * Tint of the settings row start icon: the gray icon colour from the current colour scheme.
 */
object SettingsLabelContent : @Composable () -> Color {
    @Composable
    override fun invoke(): Color {
        return a_2.a(ColorSchemeFactory.lazyColorScheme.current.gray.icon)
    }
}
