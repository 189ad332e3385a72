/*
 * Click handler: calls the listener's primary action, then sets the menu-visible state to false.
 */
package app.stationedit

import androidx.compose.runtime.MutableState

class DeleteAndHideAction(
    private val listener: PhotoTitleListener,
    private val menuVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        listener.onPrimaryAction()
        menuVisible.value = false
    }
}
