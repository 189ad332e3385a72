/*
 * Supplies a single shared BlueColor filled with ten fixed swatches named x50 through x900,
 * created once on first access to the object.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object BluePresets {
    val preset = BlueColor(
        x50 = Color(0xFFF0F6FF),
        x100 = Color(0xFFDCEBFE),
        x200 = Color(0xFFBEDBFE),
        x300 = Color(0xFF91C3FD),
        x400 = Color(0xFF61A6FA),
        x500 = Color(0xFF3B82F6),
        x600 = Color(0xFF2463EB),
        x700 = Color(0xFF1D4FD7),
        x800 = Color(0xFF1E3FAE),
        x900 = Color(0xFF1E3B8A)
    )
}
