/*
 * Describes a section with an optional width and text, optional composable text content, and a
 * flow of icon buttons.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import kotlinx.coroutines.flow.StateFlow

class SectionModel(
    val width: Float?,
    val text: AnnotatedString?,
    val content: (@Composable () -> AnnotatedString?)?,
    val items: StateFlow<List<IconButtonViewModel>>,
) : SectionItem {
    /**
     * A section never supplies a leading icon.
     */
    override val leadingIcon: ComposeImage? = null
}
