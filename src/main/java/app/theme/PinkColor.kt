package app.theme

import graphics.ColorValue

/**
 * Shades are assigned by position, x50 first. Named arguments would keep callers correct if the
 * field order changed.
 */
data class PinkColor(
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
