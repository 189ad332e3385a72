/*
 * Click action for the switch. When checked, it asks the listener to close. When unchecked, it
 * shows the snackbar. It never changes checkedState itself.
 */
package app.subscription.network

import androidx.compose.runtime.MutableState
import app.header3.PopUpState

class ToggleSwitchAction(private val screen: SubscriptionListener,
                         private val snackbarState: PopUpState,
                         private val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (checkedState.value) {
            screen.onCloseClick()
        } else {
            snackbarState.visible.value = true
        }
    }
}
