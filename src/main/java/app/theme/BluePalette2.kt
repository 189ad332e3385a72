/*
 * Holds one shared IndigoColor made of ten opaque colors, passed by position and listed from
 * darkest to lightest shade.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object BluePalette2 {
    val palette = IndigoColor(
        Color(0xFF312E7F),
        Color(0xFF372FA2),
        Color(0xFF463ACB),
        Color(0xFF5048E5),
        Color(0xFF6467F2),
        Color(0xFF828DF8),
        Color(0xFFA6B4FC),
        Color(0xFFC8D3FE),
        Color(0xFFE0E8FF),
        Color(0xFFF0F3FF)
    )
}
