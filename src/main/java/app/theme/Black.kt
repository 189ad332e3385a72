package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The backticks are needed because true is a Kotlin keyword.
 */
data class Black(
    val deep: Color,
    val soft: Color,
    val `true`: Color,
)
