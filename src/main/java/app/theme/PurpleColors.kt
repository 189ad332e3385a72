/*
 * Builds the shared purple palette by position, so x500 is 0xFFA855F7 (textStyle) and x600 is
 * 0xFF9234EA (secondary, shape, shade600, onSecondary).
 */
package app.theme

import androidx.compose.ui.graphics.Color


object PurpleColors {
    val PURPLE = PurpleColor(
        Color(0xFFFAF5FF),
        Color(0xFFF2E5FF),
        Color(0xFFEAD6FF),
        Color(0xFFD8B4FE),
        Color(0xFFBF83FC),
        Color(0xFFA855F7),
        Color(0xFF9234EA),
        Color(0xFF7E22CE),
        Color(0xFF6A21A6),
        Color(0xFF591C87)
    )
}
