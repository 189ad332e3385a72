/*
 * Click handler setting the shared visible state to true, opening the menu.
 */
package app.stationedit

import androidx.compose.runtime.MutableState

class ShowMenuAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        visibleState.value = true
    }
}
