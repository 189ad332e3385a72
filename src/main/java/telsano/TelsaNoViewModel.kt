/*
 * Holds the sheet's settings in a MutableStateFlow, starting from the given state, which the
 * screen collects.
 */
package telsano

import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.MutableStateFlow

class TelsaNoViewModel(defaultViewModel: TelsaNoState) : DialogComposeView() {
    val settingsState = MutableStateFlow(defaultViewModel)
}
