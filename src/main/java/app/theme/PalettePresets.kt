/*
 * Supplies one shared ColorPalette filled with ten fixed swatches under x50 to x900, created once
 * when the object is first used.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object PalettePresets {
    val preset = ColorPalette(
        x50 = Color(0xFFFFFBEB),
        x100 = Color(0xFFFEF3C8),
        x200 = Color(0xFFFDE68B),
        x300 = Color(0xFFFCD44F),
        x400 = Color(0xFFFBBD23),
        x500 = Color(0xFFF59F0A),
        x600 = Color(0xFFDB7706),
        x700 = Color(0xFFB35309),
        x800 = Color(0xFF91400D),
        x900 = Color(0xFF75350F)
    )
}
