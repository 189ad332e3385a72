package app.ui

import app.compose.image.ComposeImage

/**
 * A clickable list item with primary and secondary text and an icon
 */
class ClickableListItem(
    val title: String,
    val subtitle: String,
    val icon: ComposeImage,
    val contentDescription: String,
    val onClick: () -> Unit
) : ListEntry {
    /**
     * Fixed at 120 for every instance, whatever the text length.
     */
    val height: Float = 120f
}
