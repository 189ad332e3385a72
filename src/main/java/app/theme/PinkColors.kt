/*
 * Builds the shared pink palette, with arguments filling x50 to x900 in order, so PINK.x500 is
 * 0xFFEC4699.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object PinkColors {
    val PINK = PinkColor(
        Color(0xFFFDF2F8),
        Color(0xFFFCE8F4),
        Color(0xFFFBD0E8),
        Color(0xFFF9A9D5),
        Color(0xFFF471B5),
        Color(0xFFEC4699),
        Color(0xFFDB2979),
        Color(0xFFBF185D),
        Color(0xFF9B174C),
        Color(0xFF811842)
    )
}
