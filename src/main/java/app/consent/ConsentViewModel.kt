/*
 * Read-only state the consent popup draws: optional text, switch rows and both button states.
 */
package app.consent

import app.ui.SwitchLineViewModel
import app.ui.components3.ButtonState
import kotlinx.coroutines.flow.StateFlow

interface ConsentViewModel {
    val content: String?
    val checkboxesState: StateFlow<List<SwitchLineViewModel>>
    val validateButtonState: StateFlow<ButtonState>
    val cancelButton: ButtonState
}
