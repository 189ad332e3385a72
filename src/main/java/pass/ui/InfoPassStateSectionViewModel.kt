/*
 * Info-styled pass status section whose text and background colors come from the theme's
 * light-blue palette, shades 800 and 100.
 */
package pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.lazyColorScheme

data class InfoPassStateSectionViewModel(
    override val text: String,
    override val button: List<PassStateButtonViewModel>?,
) : PassStateSection {

    @Composable
    override fun getTextColor(): Color {
        // Reads lazyColorScheme.current, so it must be called from composition, like the
        // background getter.
        return lazyColorScheme.current.lightBlue.shade800
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return lazyColorScheme.current.lightBlue.shade100
    }
}
