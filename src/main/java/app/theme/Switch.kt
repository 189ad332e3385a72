/*
 * Gives the switch background and border the same three states: active, disabled and idle.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Switch(
    val background: SwitchColor,
    val border: SwitchColor,
) {
    data class SwitchColor(
        val active: Color,
        val disabled: Color,
        val idle: Color
    )
}
