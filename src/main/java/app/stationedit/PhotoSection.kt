package app.stationedit

import app.compose.image.ComposeImage

/** One titled group of the photo gallery, its tiles in display order. */
data class PhotoSection(val title: String, val photos: List<SelectablePhoto>)

/** A gallery tile; [isSelected] is null for a tile that cannot be selected (the add-photo tile). */
data class SelectablePhoto(val fromNetwork: Boolean, val url: ComposeImage, val isSelected: Boolean?) {
    /** The names the tile (ValidationButton) reads: a photo fills its tile, the add tile's icon keeps its own size. */
    val fillSize: Boolean get() = fromNetwork
    val image: ComposeImage get() = url
}
