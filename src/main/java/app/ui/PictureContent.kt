package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.image.ComposeImage

/** An image that may not be known yet: [picture] drawn as [ImageContent] draws it, nothing while it is null. */
@Composable
fun ImageContent(picture: ComposeImage?, modifier: Modifier = Modifier, imageModifier: Modifier = Modifier) {
    if (picture != null) ImageContent(modifier, imageModifier, picture)
}
