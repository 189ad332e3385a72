package app.ui

/**
 * Reports whether a toggle is on and whether it accepts input.
 */
interface ToggleState {
    fun isChecked(): Boolean
    fun isEnabled(): Boolean

}
