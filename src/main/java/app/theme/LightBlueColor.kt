/*
 * Holds ten colours by step, x50 to x900, and adds read-only aliases that each return one of them,
 * recomputed on every read. Being body properties, the aliases take no part in equals, hashCode or
 * copy, which use only the ten steps.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class LightBlueColor(
    val x50: Color,
    val x100: Color,
    val x200: Color,
    val x300: Color,
    val x400: Color,
    val x500: Color,
    val x600: Color,
    val x700: Color,
    val x800: Color,
    val x900: Color,
) {
    /**
     * Several aliases share a step. main, primary, accent, link, color, shade5, shade500 and
     * tone500 all return x500; text, dark and emphasis return x900; background, form and ionity
     * return x100.
     */
    val main: Color get() = x500
    val shade8: Color get() = x800
    val dark: Color get() = x900
    val background: Color get() = x100
    val tone500: Color get() = x500
    val tone400: Color get() = x400
    val tone50: Color get() = x50
    val tone100: Color get() = x100
    val tone300: Color get() = x300
    val ionity: Color get() = x100
    val shade5: Color get() = x500
    val accent: Color get() = x500
    val icon: Color get() = x600
    val shade700: Color get() = x700
    val primary: Color get() = x500
    val color: Color get() = x500
    val secondary: Color get() = x600
    val link: Color get() = x500
    val emphasis: Color get() = x900
    val form: Color get() = x100
    val text: Color get() = x900
    val shade800: Color get() = x800
    val shade600: Color get() = x600
    val shade100: Color get() = x100
    val shade500: Color get() = x500
    val shade400: Color get() = x400
}
