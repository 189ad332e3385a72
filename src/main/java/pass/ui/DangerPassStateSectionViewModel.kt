/*
 * Danger-styled pass status section that holds text and optional buttons and takes both of its
 * colors from the theme's red palette.
 */
package pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.lazyColorScheme

data class DangerPassStateSectionViewModel(
    override val text: String,
    override val button: List<PassStateButtonViewModel>?,
) : PassStateSection {

    @Composable
    override fun getTextColor(): Color {
        // The color is read through lazyColorScheme.current during composition, which is why both
        // getters are @Composable.
        return lazyColorScheme.current.red.shade800
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return lazyColorScheme.current.red.shade100
    }
}
