/*
 * Stores a ten-step red shade set with many read-only aliases: seven names read x500, three read
 * x600, and further getters expose x100, x300, x700 and x800.
 */
package app.theme

import androidx.compose.ui.graphics.Color


data class RedColor(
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
    val main: Color get() = x500
    /**
     * This calls the RedColorLight constructor with this palette on every read rather than caching
     * a result.
     */
    val light get() = RedColorLight(this)
    val label: Color get() = x600
    val primary: Color get() = x500
    /**
     * Shade6, label and tone600 all resolve to x600, so changing x600 in a copy changes all three.
     */
    val shade6: Color get() = x600
    val tone600: Color get() = x600
    val slider: Color get() = x500
    val bolt: Color get() = x500
    val color: Color get() = x500
    val icon: Color get() = x500
    val shape: Color get() = x500
    val shade800: Color get() = x800
    val shade100: Color get() = x100
    val shade300: Color get() = x300
    val shade700: Color get() = x700
}
