/*
 * Holds a ten-shade colour ramp and role getters that each alias one of its shades.
 */
package app.theme

import app.ui2.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color

/**
 * Ten shades, passed by position to x50 through x900.
 */
data class ColorPalette(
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
    /**
     * Each role getter reads x500 except shade7 and shade100; being computed, they follow the
     * shades of a copy() too.
     */
    val main: Color get() = x500
    val shape: Color get() = x500
    val accentTextStyle: Color get() = x500
    val tariff: Color get() = x500
    val color: Color get() = x500
    val icon: Color get() = x500
    val shade7: Color get() = x700
    val shade100: Color get() = x100
}
