package app.theme

import colors.ColorFactory

/**
 * Arguments run from lightest to darkest and map by position onto x50 through x900 of PurpleColor.
 */
object PurpleColors {
    val PURPLE = PurpleColor(
        ColorFactory.fromArgb(0xFFFAF5FF),
        ColorFactory.fromArgb(0xFFF2E5FF),
        ColorFactory.fromArgb(0xFFEAD6FF),
        ColorFactory.fromArgb(0xFFD8B4FE),
        ColorFactory.fromArgb(0xFFBF83FC),
        ColorFactory.fromArgb(0xFFA855F7),
        ColorFactory.fromArgb(0xFF9234EA),
        ColorFactory.fromArgb(0xFF7E22CE),
        ColorFactory.fromArgb(0xFF6A21A6),
        ColorFactory.fromArgb(0xFF591C87)
    )
}
