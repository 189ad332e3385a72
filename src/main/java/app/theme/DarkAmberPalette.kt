/*
 * Defines one fixed ColorPalette of ten colours, passed by position, so the listed order decides
 * which slot each colour fills.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object DarkAmberPalette {
    val colors = ColorPalette(
        Color(0xff75350F),
        Color(0xff91400D),
        Color(0xffB35309),
        Color(0xffDB7706),
        Color(0xffF59F0A),
        Color(0xffFBBD23),
        Color(0xffFCD44F),
        Color(0xffFDE68B),
        Color(0xffFEF3C8),
        Color(0xffFFFBEB),
    )
}
