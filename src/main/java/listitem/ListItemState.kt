package listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import app.compose.image.ComposeImage

/** A list row: its title and the style of the title, whether a line separates it from the next row, and its leading icons. */
class ListItemState(
    val title: String,
    val titleStyle: @Composable () -> SpanStyle,
    val separated: Boolean,
    val icons: List<ComposeImage>,
)
