/*
 * List row for a charging pool: its icon is loaded from iconURL and its text comes from a
 * CompatibilityLabelContent.
 */
package app.route3

import app.compose.image.ComposeImage
import app.compose.image.UrlIllustration
import app.model.Photo

@Suppress("CyclomaticComplexMethod", "MagicNumber")
class PoolStationItem(
    private val iconURL: String,
    photoList: ArrayList<Photo>,
    override val title: String,
    override val content: CompatibilityLabelContent,
) : StationItem {
    /**
     * Only this class can assign photos; it starts as null.
     */
    var photos: List<Photo>? = null
        private set
    
    override val iconState: ItemIconState? = null
    override val leadingVisual: ComposeImage
        get() = UrlIllustration(iconURL, null)
    override val trailingVisual: ComposeImage? = null
    override val badge: RouteIconItem? = null
}
