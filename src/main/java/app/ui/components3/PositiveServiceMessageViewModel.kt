/*
 * Service message model for a positive status, coloured from the theme's positive status entries.
 * Unlike the negative variant, the caller passes the leading icon, and it may be null.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import app.theme.ColorSchemeFactory

/**
 * Because leadingIcon is a constructor field of this data class, it takes part in equals and copy.
 */
data class PositiveServiceMessageViewModel(
    override val message: String,
    override val onClick: () -> Unit,
    override val leadingIcon: ComposeImage?
) : ServiceMessageModel {

    /**
     * Always true for this model.
     */
    override val isExpendable: Boolean = true

    @Composable
    override fun getMessageColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.text.status.positive
    }

    @Composable
    override fun getIconColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.background.status.positive
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.button.status.positive.container
    }
}
