package app.ui.components3

import app.compose.image.ComposeImage

/** A header section of a pool sheet, with an optional leading icon. */
interface SectionItem {
    val leadingIcon: ComposeImage?
}
