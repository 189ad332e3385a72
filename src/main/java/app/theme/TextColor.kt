package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Text colours: primary and secondary copy, and one colour for each status.
 */
data class TextColor(
    val primary: Color,
    val secondary: Color,
    val status: TextStatus,
) {
    data class TextStatus(
        val negative: Color,
        val neutral: Color,
        val positive: Color,
        val warning: Color,
    )
}
