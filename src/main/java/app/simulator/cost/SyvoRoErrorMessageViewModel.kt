/*
 * Data for the error screen: a message resolved at render time and an optional button, where null
 * leaves the button out.
 */
package app.simulator.cost

import app.ui.components3.ButtonState
import text.Text

data class SyvoRoErrorMessageViewModel(
    val message: Text,
    val errorButton: ButtonState?,
)
