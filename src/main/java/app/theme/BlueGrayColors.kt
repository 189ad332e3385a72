/*
 * Holds one shared blue-gray palette of ten fully opaque Compose colors, built once on first
 * access to BlueGrayColors.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object BlueGrayColors {
    val BLUE_GRAY = BlueGrayColor(
        Color(0xFF0F1729),
        Color(0xFF1D283A),
        Color(0xFF344256),
        Color(0xFF48566A),
        Color(0xFF65758B),
        Color(0xFF94A3B8),
        Color(0xFFCBD5E1),
        Color(0xFFE1E7EF),
        Color(0xFFF1F5F9),
        Color(0xFFF8FAFC)
    )
}
