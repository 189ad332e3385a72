/*
 * Defines the data behind a selectable list item. Implementations supply text, icon, icon content,
 * badges and the enabled and selected flags, and the remaining members fall back to values derived
 * from these or to fixed defaults.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import badge.BadgeIconProvider
import app.compose.image.ComposeImage
import androidx.compose.ui.text.SpanStyle as ContentSlot

sealed interface ItemViewModel {
    val text: String
    val icon: BadgeIconProvider?
    val iconContent: (@Composable () -> ContentSlot)?
    val badges: List<ComposeImage?>
    val isEnabled: Boolean
    val isSelected: Boolean
    val title: String get() = text
    /**
     * The getter runs on each read and drops nulls, so badges [a, null, b] gives images [a, b].
     */
    val images: List<ComposeImage> get() = badges.filterNotNull()
    val isLoading: Boolean get() = false
    val imageTint: Color? get() = null
    val titleStyle: (@Composable () -> TextStyle)? get() = null
    val isDivisorVisible: Boolean get() = false
}

/** A line whose extra [content] is composed after its title. */
class ComposableSlotItem(
    override val text: String,
    val content: @Composable () -> Unit,
    override val isEnabled: Boolean = true,
    override val isSelected: Boolean = false,
) : ItemViewModel {
    /**
     * This item has no icon and no badges, so its images list is always empty.
     */
    override val icon: BadgeIconProvider? get() = null
    override val iconContent: (@Composable () -> ContentSlot)? get() = null
    override val badges: List<ComposeImage?> get() = emptyList()
}
