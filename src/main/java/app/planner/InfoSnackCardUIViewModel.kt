/*
 * Adapts a text to ButtonRowState, using it as the label and taking all three colors from the info
 * group of the current color scheme.
 */
package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

data class InfoSnackCardUIViewModel(val text: String) : ButtonRowState {

    override val label: String
        get() = text

    @Composable
    override fun getLabelColor(): Color {
        // Returns the same value as getContentColor.
        return ColorSchemeFactory.lazyColorScheme.current.info.content
    }

    @Composable
    override fun getContainerColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.info.container
    }

    @Composable
    override fun getContentColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.info.content
    }

}
