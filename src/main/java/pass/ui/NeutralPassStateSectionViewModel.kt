/*
 * Neutral pass status section that carries text and optional buttons and colors them with the
 * theme's gray shades 800 and 100.
 */
package pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.lazyColorScheme

data class NeutralPassStateSectionViewModel(
    override val text: String,
    override val button: List<PassStateButtonViewModel>?,
) : PassStateSection {

    @Composable
    override fun getTextColor(): Color {
        // Like the background getter, this reads lazyColorScheme.current and so only works inside
        // composition.
        return lazyColorScheme.current.gray.shade800
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return lazyColorScheme.current.gray.shade100
    }
}
