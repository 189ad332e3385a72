/*
 * Groups three black tones; main aliases deep, apple and text rewrap it per read.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Black(
    val deep: Color,
    val soft: Color,
    val `true`: Color,
) {
    val main: Color get() = deep
    val apple get() = BlackApple(this)
    val text get() = BlackText(this)
}
