/*
 * Data for the need screen, holding only the button state shown by its subtitle label.
 */
package app.simulator.cost

import app.ui.components3.ButtonState

data class SyvoRoNeedViewModel(val needButton: ButtonState)
