package app.ui.components3

import app.compose.image.ComposeImage
import text.Text

/** An icon beside a label, the content of a button or a header (the vehicle a route was planned for, the add button). */
class IconLabelPlaceContent(
    val icon: ComposeImage,
    val text: Text,
)
