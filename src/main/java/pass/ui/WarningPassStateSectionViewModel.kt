/*
 * Warning-styled pass status section with orange shade 800 text on an amber shade 100 background,
 * read from the theme.
 */
package pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.lazyColorScheme

data class WarningPassStateSectionViewModel(
    override val text: String,
    override val button: List<PassStateButtonViewModel>?,
) : PassStateSection {

    @Composable
    override fun getTextColor(): Color {
        // The text uses the orange palette while the background uses amber; both are read from
        // composition.
        return lazyColorScheme.current.orange.shade800
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return lazyColorScheme.current.amber.shade100
    }
}
