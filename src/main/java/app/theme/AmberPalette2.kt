/*
 * Holds one shared OrangeColor made of ten opaque colors, passed by position and listed from
 * darkest to lightest shade.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AmberPalette2 {
    val palette = OrangeColor(
        Color(0xFF7D2D12),
        Color(0xFF9B3412),
        Color(0xFFC03F0C),
        Color(0xFFE9590C),
        Color(0xFFF97415),
        Color(0xFFFB923C),
        Color(0xFFFDBA72),
        Color(0xFFFED6A9),
        Color(0xFFFFEDD6),
        Color(0xFFFFF6EB)
    )
}
