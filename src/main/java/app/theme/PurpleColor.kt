package app.theme

import graphics.ColorValue

/**
 * Ten shades are assigned by position, from x50 to x900. Every instance must supply all ten,
 * because none has a default.
 */
data class PurpleColor(
    val x50: ColorValue,
    val x100: ColorValue,
    val x200: ColorValue,
    val x300: ColorValue,
    val x400: ColorValue,
    val x500: ColorValue,
    val x600: ColorValue,
    val x700: ColorValue,
    val x800: ColorValue,
    val x900: ColorValue
)
