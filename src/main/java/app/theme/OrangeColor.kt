/*
 * Stores a ten-step orange shade set from x50 to x900, plus a shade800 alias.
 */
package app.theme

import androidx.compose.ui.graphics.Color


data class OrangeColor(
    val x50: Color,
    val x100: Color,
    val x200: Color,
    val x300: Color,
    val x400: Color,
    val x500: Color,
    val x600: Color,
    val x700: Color,
    val x800: Color,
    val x900: Color
) {
    /**
     * This is computed on read, so copy(x800 = ...) moves it too.
     */
    val shade800: Color get() = x800
}
