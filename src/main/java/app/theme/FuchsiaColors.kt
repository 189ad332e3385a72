package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Fuchsia ramp, ten shades in constructor order from lightest to darkest.
 */
object FuchsiaColors {
    /**
     * Arguments are positional, so reordering them shifts every shade name.
     */
    val colors = FuchsiaColor(
        Color(0xffFFFAFD),
        Color(0xffFFF0FB),
        Color(0xffFFCCF2),
        Color(0xffFFADEB),
        Color(0xffFF80E1),
        Color(0xffFF4DD5),
        Color(0xffEF2EC2),
        Color(0xffBD1493),
        Color(0xffA40E7F),
        Color(0xff830B65),
    )
}
