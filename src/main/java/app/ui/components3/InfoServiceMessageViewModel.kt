/*
 * Gives the info style of a service message. The caller supplies the message, click action, expand
 * flag and icon, and all three colors come from the current color scheme.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import app.theme.LocalColorScheme

data class InfoServiceMessageViewModel(
    override val message: String,
    override val onClick: () -> Unit,
    override val isExpendable: Boolean,
    override val leadingIcon: ComposeImage?,
) : ServiceMessageModel {
    /**
     * Message text uses the same primary text color that InfoChipViewModel uses for its container.
     */
    @Composable
    override fun getMessageColor(): Color = LocalColorScheme.current.text.primary

    @Composable
    override fun getIconColor(): Color = LocalColorScheme.current.badge.icon.color

    /**
     * The background comes from the button surface color, not from a container color.
     */
    @Composable
    override fun getBackgroundColor(): Color = LocalColorScheme.current.button.surface.color.value
}
