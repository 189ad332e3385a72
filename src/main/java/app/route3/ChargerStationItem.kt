/*
 * List row for a waypoint stop: a numbered flag marker on the left and, when a maximum power is
 * known, a bar chart on the right.
 */
package app.route3

import app.compose.image.ComposeImage
import app.compose.image.SerializableBitmapIllustration
import app.drawing.toPictureModel
import app.map.icons.FlagIconDrawer
import app.map.icons.MarkerBitmaps
import chart.bar.BarItem

class ChargerStationItem(
    private val position: Int,
    override val title: String,
    override val content: @androidx.compose.runtime.Composable () -> androidx.compose.ui.text.AnnotatedString,
    private val maxPower: Float?
): StationItem {
    override val iconState: ItemIconState? = null
    /**
     * This is a getter, so a new flag bitmap is drawn on every read; position becomes the flag's
     * level.
     */
    override val leadingVisual: ComposeImage
        get() = SerializableBitmapIllustration(
            MarkerBitmaps.createCanvasBitmap(
                scaled = true,
                width = MarkerBitmaps.iconWidth.toInt(),
                height = MarkerBitmaps.iconHeight.toInt(),
                drawer = FlagIconDrawer(level = position, scaled = true)
            ).toPictureModel()
        )
    override val trailingVisual: ComposeImage?
        get() = maxPower?.let {
            SerializableBitmapIllustration(
                BarItem.createBarView(BarItem(it, false))
            )
        }
    override val badge: RouteIconItem? = null
}
