package app.talvevan

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.SettingsLabel

/**
 * Draws SettingsLabel in the gray icon colour from the current colour scheme.
 */
object SettingsLabelContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingsLabel(color = ColorSchemeFactory.lazyColorScheme.current.gray.icon)
    }
}
