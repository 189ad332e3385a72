package app.talvevan

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.SettingsLabel

/**
 * Has the same body as SettingsLabelContent, so the two start icons render the same.
 */
object SettingsCaptionContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingsLabel(color = ColorSchemeFactory.lazyColorScheme.current.gray.icon)
    }
}
