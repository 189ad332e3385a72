package app.theme

import androidx.compose.ui.graphics.Color

/** The colours map markers are drawn with outside composition: the accent for a selected marker, white for a plain one. */
object theming {
    class Swatch(val color: Color)
    class Accent(val base: Swatch)
    class MarkerScheme(val accent: Accent, val markerBackground: Color)

    private val accent get() = Accent(Swatch(LightBlueColors.LIGHT_BLUE.x500))

    fun selectedScheme() = MarkerScheme(accent, LightBlueColors.LIGHT_BLUE.x500)

    fun normalScheme() = MarkerScheme(accent, Color.White)
}
