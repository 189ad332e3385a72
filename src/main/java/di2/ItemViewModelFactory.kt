/*
 * Builds a ChargesViewModel from three positional injection parameters, so callers must pass the
 * listener, then the list view model, then the character id.
 */
package di2

import app.login.ui.ChargesListener
import app.login.ui.ChargesViewModel
import chargelist.ChargesVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ItemViewModelFactory = { it: Scope, parmList: ParametersHolder ->
    val(listener: ChargesListener, vm: ChargesVM, id: Int) = parmList
    ChargesViewModel(listener = listener, listVM = vm, characterId = id)
}
