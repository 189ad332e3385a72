package app.theme

import colors.ColorFactory

/**
 * Arguments run from lightest to darkest.
 */
object LightBlueColors {
    val LIGHT_BLUE = LightBlueColor(
        ColorFactory.fromArgb(0xFFF0FBFF),
        ColorFactory.fromArgb(0xFFDDF5FF),
        ColorFactory.fromArgb(0xFFAAE5FF),
        ColorFactory.fromArgb(0xFF63D0FF),
        ColorFactory.fromArgb(0xFF22BCFF),
        ColorFactory.fromArgb(0xFF0DA2E7),
        ColorFactory.fromArgb(0xFF0080C5),
        ColorFactory.fromArgb(0xFF0069A6),
        ColorFactory.fromArgb(0xFF005085),
        ColorFactory.fromArgb(0xFF023C68)
    )

    /**
     * This getter calls the factory again on every read. Its value equals the sixth entry passed
     * to LIGHT_BLUE, so changing that entry alone leaves the two out of step.
     */
    val shade600
        get() = ColorFactory.fromArgb(0xFF0DA2E7)
}
