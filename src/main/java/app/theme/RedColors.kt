package app.theme

import colors.ColorFactory

/**
 * Arguments run from lightest to darkest and map by position onto x50 through x900 of RedColor.
 */
object RedColors {
    val RED = RedColor(
        ColorFactory.fromArgb(0xFFFEF1F1),
        ColorFactory.fromArgb(0xFFFEE1E1),
        ColorFactory.fromArgb(0xFFFEC8C8),
        ColorFactory.fromArgb(0xFFFCA6A6),
        ColorFactory.fromArgb(0xFFF87272),
        ColorFactory.fromArgb(0xFFEF4343),
        ColorFactory.fromArgb(0xFFDC2828),
        ColorFactory.fromArgb(0xFFBA1C1C),
        ColorFactory.fromArgb(0xFF981B1B),
        ColorFactory.fromArgb(0xFF811D1D)
    )
}
