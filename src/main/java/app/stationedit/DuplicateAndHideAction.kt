/*
 * Click handler: calls the listener's secondary action, then sets the menu-visible state to false,
 * closing it.
 */
package app.stationedit

import androidx.compose.runtime.MutableState

class DuplicateAndHideAction(
    private val listener: PhotoTitleListener,
    private val menuVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        listener.onSecondaryAction()
        menuVisible.value = false
    }
}
