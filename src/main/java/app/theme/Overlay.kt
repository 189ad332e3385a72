package app.theme

import graphics.ColorValue

/**
 * This holds one colour for each overlay surface. Both are required, because the class has no
 * defaults.
 */
data class Overlay(
    val bottomsheet: ColorValue,
    val dialog: ColorValue
)
