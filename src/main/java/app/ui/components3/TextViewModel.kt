package app.ui.components3

import androidx.compose.runtime.Composable
import badge.BadgeIconProvider
import app.compose.image.ComposeImage
import androidx.compose.ui.text.SpanStyle as ContentSlot

/**
 * Two-line item: the second text, badges and icon content are required, unlike the first icon
 * content.
 */
class TextViewModel(
    override val isSelected: Boolean = false,
    override val text: String,
    override val iconContent: (@Composable () -> ContentSlot)? = null,
    override val badges: List<ComposeImage?>,
    override val isEnabled: Boolean = true,
    val secondBadges: List<ComposeImage?>,
    val secondText: String,
    val secondIconContent: @Composable () -> ContentSlot
) : ItemViewModel {
    /** A title over a support line in [supportTitleStyle], with icons before the title and on the support line. */
    constructor(title: String, supportTitleString: String, supportTitleStyle: @Composable () -> ContentSlot, leadingIcons: List<ComposeImage?>, trailingIcons: List<ComposeImage?>) :
        this(text = title, badges = leadingIcons, secondBadges = trailingIcons, secondText = supportTitleString, secondIconContent = supportTitleStyle)
    /** A title over a subtitle in [style], with icons before the title and on the subtitle; [titleColor] styles the title. */
    constructor(title: String, subtitle: String, leadingIcon: List<ComposeImage?>, trailingIcon: List<ComposeImage?>, style: @Composable () -> ContentSlot, titleColor: (@Composable () -> ContentSlot)?) :
        this(text = title, iconContent = titleColor, badges = leadingIcon, secondBadges = trailingIcon, secondText = subtitle, secondIconContent = style)
    /**
     * Always null; this item only shows icons through iconContent and secondIconContent.
     */
    override val icon: BadgeIconProvider?
        get() = null

    companion object
}
