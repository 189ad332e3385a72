/*
 * Provides a single shared CyanColor scale; its ten Color constants are built once, when
 * CyanPalette is first accessed.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object CyanPalette {
    val colors = CyanColor(
        x50 = Color(0xFFEBFEFF),
        x100 = Color(0xFFCDFAFE),
        x200 = Color(0xFFA6F4FC),
        x300 = Color(0xFF67E8F9),
        x400 = Color(0xFF20D3EE),
        x500 = Color(0xFF07B6D5),
        x600 = Color(0xFF088EAF),
        x700 = Color(0xFF0E7490),
        x800 = Color(0xFF155F75),
        x900 = Color(0xFF164F64),
    )
}
