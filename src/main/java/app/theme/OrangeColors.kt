package app.theme

import colors.ColorFactory

/**
 * Arguments run from lightest to darkest and map by position onto x50 through x900 of OrangeColor.
 */
object OrangeColors {
    val ORANGE = OrangeColor(
        ColorFactory.fromArgb(0xFFFFF6EB),
        ColorFactory.fromArgb(0xFFFFEDD6),
        ColorFactory.fromArgb(0xFFFED6A9),
        ColorFactory.fromArgb(0xFFFDBA72),
        ColorFactory.fromArgb(0xFFFB923C),
        ColorFactory.fromArgb(0xFFF97415),
        ColorFactory.fromArgb(0xFFE9590C),
        ColorFactory.fromArgb(0xFFC03F0C),
        ColorFactory.fromArgb(0xFF9B3412),
        ColorFactory.fromArgb(0xFF7D2D12)
    )
}
