package app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two White values are equal when all three colors match.
 */
data class White(
    val permanentWhite: Color,
    val x20: Color,
    val x40: Color,
)
