package app.talvevan

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import androidx.compose.ui.graphics.Color
import com.adapty.a_2

/**
 * Has the same body as SettingsLabelContent, so the two start icons render the same.
 */
object SettingsCaptionContent : @Composable () -> Color {
    @Composable
    override fun invoke(): Color {
        return a_2.a(ColorSchemeFactory.lazyColorScheme.current.gray.icon)
    }
}
