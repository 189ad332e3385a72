/*
 * Supplies one shared VioletColor with fixed shades; as a Kotlin object it is created once, on
 * first access.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object VioletPalette {
    // Shades run from darkest (x50) to lightest (x900).
    val violetColor: VioletColor = VioletColor(
        x50 = Color(0xFF4D1D95),
        x100 = Color(0xFF5A21B5),
        x200 = Color(0xFF6B26D9),
        x300 = Color(0xFF7C3BED),
        x400 = Color(0xFF895AF6),
        x500 = Color(0xFFA689FA),
        x600 = Color(0xFFC3B4FD),
        x700 = Color(0xFFDED7FE),
        x800 = Color(0xFFEBE7FE),
        x900 = Color(0xFFF6F5FF),
    )
}
