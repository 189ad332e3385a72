package app.theme

import androidx.compose.ui.graphics.Color

object SwitchColors {
    /**
     * Holds one shared VioletColor made of ten opaque colors, passed by position and listed from
     * lightest to darkest shade.
     */
    val switches = VioletColor(
        Color(0xFFF6F5FF),
        Color(0xFFEBE7FE),
        Color(0xFFDED7FE),
        Color(0xFFC3B4FD),
        Color(0xFFA689FA),
        Color(0xFF895AF6),
        Color(0xFF7C3BED),
        Color(0xFF6B26D9),
        Color(0xFF5A21B5),
        Color(0xFF4D1D95)
    )
}
