/*
 * Supplies one shared YellowColor named yellow with ten fixed swatches, built once on first access
 * to the object and reused by every reader.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object YellowPresets {
    val yellow = YellowColor(
        x50 = Color(0xFF733F12),
        x100 = Color(0xFF864E0E),
        x200 = Color(0xFFA26107),
        x300 = Color(0xFFC88A04),
        x400 = Color(0xFFE7B008),
        x500 = Color(0xFFFACC14),
        x600 = Color(0xFFFDDF49),
        x700 = Color(0xFFFEF08B),
        x800 = Color(0xFFFEF9C3),
        x900 = Color(0xFFFEFCE7)
    )
}
