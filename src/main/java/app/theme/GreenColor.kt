/*
 * Holds a ten-step green scale whose aliases are getters: main, price and color read x500, and
 * darker reads x900.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class GreenColor(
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
    val main: Color get() = x500
    val darker: Color get() = x900
    val price: Color get() = x500
    val color: Color get() = x500
}
