package app.theme

import androidx.compose.ui.graphics.Color

object TealPalette {
    /**
     * Holds one shared LimeColor made of ten opaque colors, passed by position and listed from
     * darkest to lightest shade.
     */
    val palette = LimeColor(
        Color(0xFF355214),
        Color(0xFF406312),
        Color(0xFF4C7B0F),
        Color(0xFF66A50D),
        Color(0xFF82CB15),
        Color(0xFFA1E633),
        Color(0xFFBEF263),
        Color(0xFFD9F99F),
        Color(0xFFEBFCCA),
        Color(0xFFF7FEE7)
    )
}
