/*
 * Describes slider colors as nested data classes: the handle splits into a background and a
 * border, each with four states, while slide and step each take an active and an idle color.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Slider(
    val handler: SliderHandler,
    val slide: SliderColor,
    val step: SliderColor
) {
    /**
     * Shared by both slide and step.
     */
    data class SliderColor(
        val active: Color,
        val idle: Color
    )

    data class SliderHandler(
        val background: SliderHandlerBackground,
        val border: SliderHandlerBorder
    ) {
        data class SliderHandlerBackground(
            val branding: Color,
            val neutral: Color,
            val hover: Color,
            val pressed: Color,
        )

        data class SliderHandlerBorder(
            val branding: Color,
            val neutral: Color,
            val hover: Color,
            val pressed: Color,
        )
    }
}
