/*
 * Defines one fixed BlueColor of ten colours, passed by position, so the listed order decides
 * which slot each colour fills.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object DarkBluePalette {
    val colors = BlueColor(
        Color(0xff1E3B8A),
        Color(0xff1E3FAE),
        Color(0xff1D4FD7),
        Color(0xff2463EB),
        Color(0xff3C83F6),
        Color(0xff61A6FA),
        Color(0xff91C3FD),
        Color(0xffBEDBFE),
        Color(0xffDCEBFE),
        Color(0xffF0F6FF),
    )
}
