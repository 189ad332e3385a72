/*
 * Holds four ruler colors in a data class.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Ruler(
    val primary: Color,
    val primarySelected: Color,
    val secondary: Color,
    val secondarySelected: Color
) {
    /**
     * All five aliases here return primary, so the selected and secondary colors are read only
     * through their own fields.
     */
    val divider: Color get() = primary
    val line: Color get() = primary
    val utils: Color get() = primary
    val color: Color get() = primary
    val light: Color get() = primary
}
