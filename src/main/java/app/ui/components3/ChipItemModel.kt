/*
 * Holds the display data for one selectable chip row as an ItemViewModel. Most constructor values
 * pass straight through to the interface. Trailing icons may gain a chevron, the badge flag drives
 * divider visibility, and leading icons are exposed again as badges.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import com.norvirio.android.R
import badge.BadgeIconProvider

class ChipItemModel(
    override val isSelected: Boolean = false,
    override val text: String,
    override val iconContent: (@Composable () -> androidx.compose.ui.text.SpanStyle)? = null,
    val leadingIcons: List<ComposeImage> = emptyList(),
    override val isEnabled: Boolean = false,
    trailingIcons: List<ComposeImage> = emptyList(),
    val badge: Boolean = false,
    chevronTrailingIcon: Boolean = false,
) : ItemViewModel {
    /** A badged row is drawn with a divider below it; a chevron is added after the trailing icons when asked. */
    val trailingIcons = if (chevronTrailingIcon) trailingIcons + ComposeImageResourceColored(R.drawable.design_ic_chevron_forward, null) else trailingIcons
    override val isDivisorVisible get() = badge

    /**
     * Badges are the leadingIcons list itself, read on each access, not a separate copy.
     */
    override val badges: List<ComposeImage>
        get() = leadingIcons

    /**
     * No badge icon provider is ever set, so icon is null for every instance.
     */
    override val icon: BadgeIconProvider? = null

    companion object
}
