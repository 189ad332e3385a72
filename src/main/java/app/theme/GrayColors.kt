/*
 * Exposes one gray palette of ten fully opaque colors, passed by position to the GrayColor
 * constructor in the order listed.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object GrayColors {
    val GRAY = GrayColor(
        Color(0xFF18181B),
        Color(0xFF27272A),
        Color(0xFF3F3F46),
        Color(0xFF52525B),
        Color(0xFF71717A),
        Color(0xFFA1A1AA),
        Color(0xFFD4D4D8),
        Color(0xFFE4E4E7),
        Color(0xFFF4F4F5),
        Color(0xFFFAFAFA)
    )
}
