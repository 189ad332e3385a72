/*
 * Adapts a title and a list of images to the ItemViewModel contract for one carousel item: title
 * mirrors text, and images and badges both return items. The secondary constructor builds an
 * always-enabled legend line. It is the only place subtitle and the divider flag get set, since
 * their setters are private. icon, iconContent and isSelected are fixed values.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import badge.BadgeIconProvider
import androidx.compose.ui.text.SpanStyle as IconContent
import app.compose.image.ComposeImage

class TextCarouselItemViewModel(
        override val text: String,
        val items: ArrayList<ComposeImage>,
        override val isEnabled: Boolean,
        val heroImageLabel: String
) : ItemViewModel {
    var subtitle: String? = null; private set
    override var isDivisorVisible = false; private set
    override val title get() = text
    override val images get() = items

    /** A legend line: its icons, title and optional subtitle, with a divider below when [dividerVisible]. */
    constructor(title: String, illustrations: List<ComposeImage>, dividerVisible: Boolean, subtitle: String?) :
        this(title, ArrayList(illustrations), true, "") {
        this.subtitle = subtitle
        isDivisorVisible = dividerVisible
    }
    /**
     * Returns the same list object as images, so both share their contents.
     */
    override val badges: List<ComposeImage>
        get() = items
    override val icon: BadgeIconProvider?
        get() = null
    override val iconContent: (@Composable () -> IconContent)?
        get() = null
    override val isSelected: Boolean
        get() = false

    companion object
}
