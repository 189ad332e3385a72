package app.ui.components3

import androidx.compose.runtime.Composable
import badge.BadgeIconProvider
import androidx.compose.ui.text.SpanStyle as IconContent
import app.compose.image.ComposeImage

/**
 * Text item whose badges are its images; it never has an icon and is never shown as selected.
 */
class TextCarouselItemViewModel(
        override val text: String,
        val items: ArrayList<ComposeImage>,
        override val isEnabled: Boolean,
        val heroImageLabel: String
) : ItemViewModel {
    /**
     * Returns the same list as items, so later changes to items show up here too.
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
