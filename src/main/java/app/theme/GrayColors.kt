package app.theme

import colors.ColorFactory

/**
 * Arguments run from darkest to lightest, so the first one passed is near black and the last is
 * near white.
 */
object GrayColors {
    val GRAY = GrayColor(
        ColorFactory.fromArgb(0xFF18181B),
        ColorFactory.fromArgb(0xFF27272A),
        ColorFactory.fromArgb(0xFF3F3F46),
        ColorFactory.fromArgb(0xFF52525B),
        ColorFactory.fromArgb(0xFF71717A),
        ColorFactory.fromArgb(0xFFA1A1AA),
        ColorFactory.fromArgb(0xFFD4D4D8),
        ColorFactory.fromArgb(0xFFE4E4E7),
        ColorFactory.fromArgb(0xFFF4F4F5),
        ColorFactory.fromArgb(0xFFFAFAFA)
    )
}
