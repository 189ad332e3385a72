/*
 * Exposes read-only checked and enabled flags describing a toggle's current state.
 */
package app.ui

interface ToggleState {
    val isChecked: Boolean
    val isEnabled: Boolean

}
