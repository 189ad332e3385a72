/*
 * Builds one shared ColorPalette from ten opaque colors passed by position, so their order must
 * match its parameter order.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ColorPalette2 {
    val palette = ColorPalette(
        Color(0xFF134E4A),
        Color(0xFF115F5A),
        Color(0xFF0F756D),
        Color(0xFF0D968B),
        Color(0xFF14B8A5),
        Color(0xFF2BD4BD),
        Color(0xFF5DEAD5),
        Color(0xFF98F6E3),
        Color(0xFFCBFBF0),
        Color(0xFFF2FDFA),
    )
}
