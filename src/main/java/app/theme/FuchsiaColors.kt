/*
 * Holds two FuchsiaColor instances built from the same ten colours, both filled by position.
 * create passes colors as the scheme's fuchsia group.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object FuchsiaColors {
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

    /**
     * Lists exactly the colours of colors in reverse order, so every slot except none holds a
     * different colour than in colors.
     */
    val FUCHSIA = FuchsiaColor(
        Color(0xFF830B65),
        Color(0xFFA40E7F),
        Color(0xFFBD1493),
        Color(0xFFEF2EC2),
        Color(0xFFFF4DD5),
        Color(0xFFFF80E1),
        Color(0xFFFFADEB),
        Color(0xFFFFCCF2),
        Color(0xFFFFF0FB),
        Color(0xFFFFFAFD)
    )
}
