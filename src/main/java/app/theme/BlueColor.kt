/*
 * Ten-step blue scale as plain fields; the shade getters alias four steps, so shade300 and x300
 * always return the same color.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class BlueColor(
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
    val shade50: Color get() = x50
    val shade300: Color get() = x300
    val shade400: Color get() = x400
    val shade500: Color get() = x500
}
