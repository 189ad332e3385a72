/*
 * Immutable data for one grid cell. Its text and selection state may be null.
 */
package app.ui

import app.compose.image.ComposeImage

data class SelectableGridItemViewModel(
    val id: String,
    val text: String?,
    val slug: String,
    val icon: ComposeImage,
    val isSelected: Boolean?
)
