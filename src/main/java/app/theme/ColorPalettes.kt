package app.theme

import androidx.compose.ui.graphics.Color

/* Blue-gray palette, from the lightest to the darkest shade. */
val palette = BlueGrayColor(
    Color(0xFFF8FAFC),
    Color(0xFFF1F5F9),
    Color(0xFFE1E7EF),
    Color(0xFFCBD5E1),
    Color(0xFF94A3B8),
    Color(0xFF65758B),
    Color(0xFF48566A),
    Color(0xFF344256),
    Color(0xFF1D283A),
    Color(0xFF0F1729)
)
