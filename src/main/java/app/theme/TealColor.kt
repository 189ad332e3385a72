package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Ten shades, passed by position to x50 through x900.
 */
data class TealColor(
    val x50: Color,
    val x100: Color,
    val x200: Color,
    val x300: Color,
    val x400: Color,
    val x500: Color,
    val x600: Color,
    val x700: Color,
    val x800: Color,
    val x900: Color,
) {
    val background: Color get() = x100
    val accent: Color get() = x500
    val content: Color get() = x500
}
