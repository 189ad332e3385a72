/*
 * Exposes one cyan palette of ten fully opaque colors, passed by position to the CyanColor
 * constructor in the order shown.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object CyanColors {
    val CYAN = CyanColor(
        Color(0xFF164F64),
        Color(0xFF155F75),
        Color(0xFF0E7490),
        Color(0xFF088EAF),
        Color(0xFF07B6D5),
        Color(0xFF20D3EE),
        Color(0xFF67E8F9),
        Color(0xFFA6F4FC),
        Color(0xFFCDFAFE),
        Color(0xFFEBFEFF)
    )
}
