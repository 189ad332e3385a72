/*
 * Groups a ten-step branding color scale, where bolt is a computed alias that always reads x500.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class BrandingColor(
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
    val bolt: Color get() = x500
}
