/*
 * Click handler setting the shared visible state to false, closing the menu.
 */
package app.stationedit

import androidx.compose.runtime.MutableState

class HideMenuAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
    }
}
