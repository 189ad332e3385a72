package app.theme

import graphics.ColorValue

/**
 * Ten shades map by position to x50 through x900, so a call passing arguments in order must list
 * them lightest-first for x50 to be the lightest.
 */
data class LimeColor(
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
