package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Only disabled is a single color; the other roles each carry five status colors.
 */
data class Icon(
    val disabled: Color,
    val primary: IconColor,
    val secondary: IconColor,
    val tertiary: IconColor,
) {
    /**
     * One color for each status, so every icon role covers the same five cases.
     */
    data class IconColor(
        val branding: Color,
        val negative: Color,
        val neutral: Color,
        val positive: Color,
        val warning: Color,
    )
}
