package app.authmethods

import fa.ComposeDialogViewModel
import app.ui.SelectableLineViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Dialog model that also exposes the rows as a state flow.
 */
interface AuthMethodsViewModel:ComposeDialogViewModel {
	val authMethodItems: StateFlow<List<SelectableLineViewModel>>
}
