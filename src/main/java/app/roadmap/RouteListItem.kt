/*
 * Adapts a route label to ChipViewModel as a normal-size chip with a URL start icon, no end icon
 * and no id. Its colours are read from the current ColorPalette when composed.
 */
package app.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.ui.components3.ChipSize
import app.ui.components3.ChipViewModel
import app.images.Image
import app.images.UrlImage
import app.theme.ColorPalette

class RouteListItem(
    icon: UrlImage,
    override val text: AnnotatedString,
    override val textStyle: TextStyle,
) : ChipViewModel {
    override val id: Long? = null
    override val startIcon: Image = icon
    override val endIcon: Image? = null
    override val size: ChipSize = ChipSize.NORMAL

    /**
     * The getters are composable, so the colours follow the palette that is active where the chip
     * is drawn.
     */
    override val containerColor: Color
        @Composable get() = ColorPalette.current.badge.background

    override val contentColor: Color
        @Composable get() = ColorPalette.current.text.tertiary
}
