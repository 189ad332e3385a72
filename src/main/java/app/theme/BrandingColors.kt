/*
 * Holds one shared brand palette of ten opaque colors, and LightBlueColors.LIGHT_BLUE reuses these
 * same values in reverse order.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object BrandingColors {
    val BRANDING = BrandingColor(
        Color(0xFF023C68),
        Color(0xFF005085),
        Color(0xFF0069A6),
        Color(0xFF0080C5),
        Color(0xFF0DA2E7),
        Color(0xFF22BCFF),
        Color(0xFF63D0FF),
        Color(0xFFAAE5FF),
        Color(0xFFDDF5FF),
        Color(0xFFF0FBFF)
    )
}
