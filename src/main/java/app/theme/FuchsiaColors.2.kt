package app.theme

import colors.ColorFactory

/**
 * Arguments run from darkest to lightest.
 */
object FuchsiaColors {
    val FUCHSIA = FuchsiaColor(
        ColorFactory.fromArgb(0xFF830B65),
        ColorFactory.fromArgb(0xFFA40E7F),
        ColorFactory.fromArgb(0xFFBD1493),
        ColorFactory.fromArgb(0xFFEF2EC2),
        ColorFactory.fromArgb(0xFFFF4DD5),
        ColorFactory.fromArgb(0xFFFF80E1),
        ColorFactory.fromArgb(0xFFFFADEB),
        ColorFactory.fromArgb(0xFFFFCCF2),
        ColorFactory.fromArgb(0xFFFFF0FB),
        ColorFactory.fromArgb(0xFFFFFAFD)
    )
}
