/*
 * Holds a LightBlueColor of ten opaque colors, darkest first, plus two standalone color getters.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object GreenPalette2 {
    val palette = LightBlueColor(
        Color(0xFF023C69),
        Color(0xFF005085),
        Color(0xFF0067A3),
        Color(0xFF0081C7),
        Color(0xFF0DA2E7),
        Color(0xFF24BDFF),
        Color(0xFF61D0FF),
        Color(0xFFA8E5FF),
        Color(0xFFDBF4FF),
        Color(0xFFF0FBFF)
    )

    /**
     * Repeats the palette's fifth entry as a separate literal, so editing the palette does not
     * change this.
     */
    val primary: Color
        get() = Color(0xFF0DA2E7)

    val secondary: Color
        get() = Color(0xFF24BDFF)
}
