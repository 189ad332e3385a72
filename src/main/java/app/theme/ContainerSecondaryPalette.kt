/*
 * Holds one shared BrandingColor scale for secondary containers, ten Color values keyed x50
 * through x900, created when the object is first used.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ContainerSecondaryPalette {
    val colors = BrandingColor(
        x50 = Color(0xFFF0FBFF),
        x100 = Color(0xFFDDF5FF),
        x200 = Color(0xFFAAE5FF),
        x300 = Color(0xFF63D0FF),
        x400 = Color(0xFF22BCFF),
        x500 = Color(0xFF0DA2E7),
        x600 = Color(0xFF0080C5),
        x700 = Color(0xFF0069A6),
        x800 = Color(0xFF005085),
        x900 = Color(0xFF023C68)
    )
}
