package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The first entry is a decimal ARGB Int, not hex; entries pass positionally to TealColor.
 */
object SliderColors {
    val slider = TealColor(
        Color(-852486),
        Color(0xFFCBFBF0),
        Color(0xFF99F6E4),
        Color(0xFF5DEAD5),
        Color(0xFF2DD4BF),
        Color(0xFF14B8A6),
        Color(0xFF0D968B),
        Color(0xFF0F756D),
        Color(0xFF115F5A),
        Color(0xFF134E4A)
    )
}
