package app.theme

import colors.ColorFactory

/**
 * Arguments run from lightest to darkest and map by position onto x50 through x900 of PinkColor.
 */
object PinkColors {
    val PINK = PinkColor(
        ColorFactory.fromArgb(0xFFFDF2F8),
        ColorFactory.fromArgb(0xFFFCE8F4),
        ColorFactory.fromArgb(0xFFFBD0E8),
        ColorFactory.fromArgb(0xFFF9A9D5),
        ColorFactory.fromArgb(0xFFF471B5),
        ColorFactory.fromArgb(0xFFEC4699),
        ColorFactory.fromArgb(0xFFDB2979),
        ColorFactory.fromArgb(0xFFBF185D),
        ColorFactory.fromArgb(0xFF9B174C),
        ColorFactory.fromArgb(0xFF811842)
    )
}
