package app.ui.components3

import androidx.compose.runtime.Composable
import app.compose.image.ComposeImage
import badge.BadgeIconProvider

class ChipItemModel(
    override val isSelected: Boolean = false,
    override val text: String,
    override val iconContent: (@Composable () -> androidx.compose.ui.text.SpanStyle)? = null,
    val leadingIcons: List<ComposeImage> = emptyList(),
    override val isEnabled: Boolean = false,
    val trailingIcons: List<ComposeImage> = emptyList(),
) : ItemViewModel {

    /**
     * Badges expose the leading icons; trailing icons are not part of this list.
     */
    override val badges: List<ComposeImage>
        get() = leadingIcons

    override val icon: BadgeIconProvider? = null

    /**
     * Empty companion so extension functions can be attached to the type.
     */
    companion object
}
