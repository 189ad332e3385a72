/*
 * Defines the ten-colour GreenColor that create uses as the scheme's green group, and whose x500
 * slot the ColorScheme companion exposes as green.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object GreenPalette {
    val colors = GreenColor(
        Color(0xffF2FDF4),
        Color(0xffDCFCE0),
        Color(0xffBBF7C3),
        Color(0xff86EF94),
        Color(0xff4ADE5E),
        Color(0xff22C543),
        Color(0xff16A339),
        Color(0xff158037),
        Color(0xff166530),
        Color(0xff145329),
    )
}
