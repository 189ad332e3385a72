/*
 * Service message model for a negative status. The caller supplies the text and the click action.
 * Message, icon and background colours come from the theme's negative status entries. The leading
 * icon is a fixed drawable resource, built together with IconTintProvider.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

data class NegativeServiceMessageViewModel(
    override val message: String,
    override val onClick: () -> Unit,
) : ServiceMessageModel {

    /**
     * Fixed to true; the constructor offers no way to change it.
     */
    override val isExpendable: Boolean = true

    /**
     * Created once per instance, so every read of leadingIcon returns the same object.
     */
    private val icon = ComposeImageResourceColored(
        R.drawable.design_ic_alert_triangle_out,
        IconTintProvider
    )

    @Composable
    override fun getMessageColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.text.status.negative
    }

    @Composable
    override fun getIconColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.background.status.negative
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.button.status.negative.container
    }

    override val leadingIcon: ComposeImage?
        get() = icon
}
