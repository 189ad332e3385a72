/*
 * Stores a ten-step lime shade set from x50 to x900, with shade500 reading x500.
 */
package app.theme

import androidx.compose.ui.graphics.Color


data class LimeColor(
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
     * As a body property, this is left out of equals and copy.
     */
    val shade500: Color get() = x500
}
