/*
 * Carousel item holding a legend entry's title, marker, selection flag, subtitle and optional
 * labels; its content is the composable colour lambda, returned as is.
 */
package nortaria

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import carousel.CarouselItemContent
import text.Text as Label
import text.Text as LabelItem
import app.compose.image.ComposeImage as Marker

class LegendColorItem(
    val title: Label?,
    val color: @Composable () -> Color,
    val marker: Marker?,
    val selected: Boolean,
    val subtitle: Label?,
    val items : List<LabelItem>?
) : CarouselItemContent() {
    override fun content(): @Composable () -> Color = color
}
