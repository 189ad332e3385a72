/*
 * Exposes the current list of selectable authentication-method rows as a StateFlow.
 */
package app.authmethods

import app.sheet.BaseViewModel
import app.ui.SelectableLineViewModel
import kotlinx.coroutines.flow.StateFlow

interface AuthMethodsViewModel:BaseViewModel {
	val authMethodItems: StateFlow<List<SelectableLineViewModel>>
}
