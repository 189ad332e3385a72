package app.theme

import colors.ColorFactory

/**
 * These are the LIGHT_BLUE values in reverse order, running dark to light. Editing one palette
 * leaves the other unchanged.
 */
object BrandingColors {
    val BRANDING = BrandingColor(
        ColorFactory.fromArgb(0xFF023C68),
        ColorFactory.fromArgb(0xFF005085),
        ColorFactory.fromArgb(0xFF0069A6),
        ColorFactory.fromArgb(0xFF0080C5),
        ColorFactory.fromArgb(0xFF0DA2E7),
        ColorFactory.fromArgb(0xFF22BCFF),
        ColorFactory.fromArgb(0xFF63D0FF),
        ColorFactory.fromArgb(0xFFAAE5FF),
        ColorFactory.fromArgb(0xFFDDF5FF),
        ColorFactory.fromArgb(0xFFF0FBFF)
    )
}
