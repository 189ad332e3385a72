/*
 * Nests pass circle colors under Utils; text and labels build new wrappers from this on every
 * read.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Utils(
    val pass: Pass,
) {
    val text get() = UtilsText(this)
    val labels get() = UtilsLabels(this)
    data class Pass(
        val circleBackground: CircleBackground,
    ) {
        data class CircleBackground(
            val pass: Color,
            val wallbox: Color,
            val connectedCable: Color,
        )
    }
}
