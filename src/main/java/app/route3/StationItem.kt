/*
 * Shared shape of station rows; the interface is sealed, so every implementation lives in this
 * module and package.
 */
package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage

sealed interface StationItem : ListItem {
    val leadingVisual: ComposeImage?
    val title: String
    val content: @Composable () -> AnnotatedString
    val trailingVisual: ComposeImage?
    val badge: RouteIconItem?
    val iconState: ItemIconState?
}
