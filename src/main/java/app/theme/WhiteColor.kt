/*
 * Holds a permanent white plus x20 and x40 variants, and every alias below is a getter returning
 * permanentWhite, so none of them follow x20 or x40.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class White(
    val permanentWhite: Color,
    val x20: Color,
    val x40: Color,
) {
    val shade1: Color get() = permanentWhite
    val lightest: Color get() = permanentWhite
    val base: Color get() = permanentWhite
    val primary: Color get() = permanentWhite
    val color: Color get() = permanentWhite
    val tone100: Color get() = permanentWhite
    val badge: Color get() = permanentWhite
    val shade50: Color get() = permanentWhite
    val shade100: Color get() = permanentWhite
}
