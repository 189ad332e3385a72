/*
 * Stores a ten-step purple shade set whose body getters expose x600 under four names and x500
 * under textStyle.
 */
package app.theme

import app.ui2.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color


data class PurpleColor(
    val x50: Color,
    val x100: Color,
    val x200: Color,
    val x300: Color,
    val x400: Color,
    val x500: Color,
    val x600: Color,
    val x700: Color,
    val x800: Color,
    val x900: Color
) {
    /**
     * These getters return x600, so changing that one field changes all four.
     */
    val onSecondary: Color get() = x600
    val secondary: Color get() = x600
    val shape: Color get() = x600
    val shade600: Color get() = x600
    /**
     * Despite the name, this returns a Color, namely x500.
     */
    val textStyle: Color get() = x500
}
