package app.theme

import graphics.ColorValue

/**
 * Ten shades are passed by position into x50 through x900, so reordering the fields changes which
 * colour every positional caller gets.
 */
data class OrangeColor(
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
