package app.theme

import colors.ColorFactory

/**
 * Arguments run from darkest to lightest, so the first one passed is the darkest shade.
 */
object BlueGrayColors {
    /**
     * These values are built once, when the object is first accessed, and shared by every caller.
     */
    val BLUE_GRAY = BlueGrayColor(
        ColorFactory.fromArgb(0xFF0F1729),
        ColorFactory.fromArgb(0xFF1D283A),
        ColorFactory.fromArgb(0xFF344256),
        ColorFactory.fromArgb(0xFF48566A),
        ColorFactory.fromArgb(0xFF65758B),
        ColorFactory.fromArgb(0xFF94A3B8),
        ColorFactory.fromArgb(0xFFCBD5E1),
        ColorFactory.fromArgb(0xFFE1E7EF),
        ColorFactory.fromArgb(0xFFF1F5F9),
        ColorFactory.fromArgb(0xFFF8FAFC)
    )
}
