/*
 * Builds a ConnectedCableChargeListVM, naming ConnectedCableChargesSources explicitly as the type
 * to resolve from the scope; injection parameters are ignored.
 */
package di2

import app.charge.user.ConnectedCableChargesSources
import chargelist.ConnectedCableChargeListVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RepositoryViewModelFactory = { it: Scope, parmList: ParametersHolder ->
    ConnectedCableChargeListVM(repository = it.get<ConnectedCableChargesSources>())
}
