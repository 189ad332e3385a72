/*
 * Builds the shared orange palette, with arguments filling x50 to x900 by position, so
 * ORANGE.shade800 is the ninth value, 0xFF9B3412.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object OrangeColors {
    val ORANGE = OrangeColor(
        Color(0xFFFFF6EB),
        Color(0xFFFFEDD6),
        Color(0xFFFED6A9),
        Color(0xFFFDBA72),
        Color(0xFFFB923C),
        Color(0xFFF97415),
        Color(0xFFE9590C),
        Color(0xFFC03F0C),
        Color(0xFF9B3412),
        Color(0xFF7D2D12)
    )
}
