package app.ui.components3

import androidx.compose.runtime.Composable
import badge.BadgeIconProvider
import app.compose.image.ComposeImage
import androidx.compose.ui.text.SpanStyle as ContentSlot

/**
 * Items are either of the sealed implementations in this file set; a badge can be null, so the
 * list may hold gaps.
 */
sealed interface ItemViewModel {
    val text: String
    val icon: BadgeIconProvider?
    val iconContent: (@Composable () -> ContentSlot)?
    val badges: List<ComposeImage?>
    val isEnabled: Boolean
    val isSelected: Boolean
}
