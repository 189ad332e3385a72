/*
 * Exposes a light-blue palette and a separate shade600 value.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object LightBlueColors {
    /**
     * These are the same ten values as BrandingColors.BRANDING, listed in reverse order.
     */
    val LIGHT_BLUE = LightBlueColor(
        Color(0xFFF0FBFF),
        Color(0xFFDDF5FF),
        Color(0xFFAAE5FF),
        Color(0xFF63D0FF),
        Color(0xFF22BCFF),
        Color(0xFF0DA2E7),
        Color(0xFF0080C5),
        Color(0xFF0069A6),
        Color(0xFF005085),
        Color(0xFF023C68)
    )

    /**
     * This hard-codes the sixth argument above, so it must change together with that list.
     */
    val shade600
        get() = Color(0xFF0DA2E7)
}
