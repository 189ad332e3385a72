package app.theme

import androidx.compose.ui.graphics.Color

object IndigoPalette2 {
    /**
     * Holds one shared PinkColor made of ten opaque colors, passed by position and listed from
     * darkest to lightest shade.
     */
    val palette = PinkColor(
        Color(0xFF811842),
        Color(0xFF9B174C),
        Color(0xFFBF185D),
        Color(0xFFDB2979),
        Color(0xFFEC4699),
        Color(0xFFF471B5),
        Color(0xFFF9A9D5),
        Color(0xFFFBD0E8),
        Color(0xFFFCE8F4),
        Color(0xFFFDF2F8)
    )
}
