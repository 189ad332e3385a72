package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import text.Text

/** A floating action button with an icon and a label drawn in the colour of [style]. */
fun ButtonContent(iconImage: ComposeImage?, style: @Composable () -> Color, title: Text) = FloatingActionButtonViewModel(
    icon = iconImage, backgroundColor = { BackgroundColorProvider() }, contentColor = style,
    borderColor = { BackgroundColorProvider() }, badge = null, label = title,
)
