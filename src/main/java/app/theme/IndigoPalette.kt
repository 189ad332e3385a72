/*
 * Fills an IndigoColor by position, so the first colour becomes x50 and the last x900; create uses
 * it as the scheme's indigo group.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object IndigoPalette {
    val colors = IndigoColor(
        Color(0xffF0F3FF),
        Color(0xffE0E8FF),
        Color(0xffC8D3FE),
        Color(0xffA6B4FC),
        Color(0xff828DF8),
        Color(0xff6467F2),
        Color(0xff5048E5),
        Color(0xff463ACB),
        Color(0xff372FA2),
        Color(0xff312E7F),
    )
}
