/*
 * Click action that inverts the shared visibility state each time it runs.
 */
package app.ui.field

import androidx.compose.runtime.MutableState

internal class TogglePasswordAction(val `$isPasswordVisible`: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        `$isPasswordVisible`.value = !`$isPasswordVisible`.value
    }
}
