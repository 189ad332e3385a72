/*
 * Builds a PublicChargeListVM whose repository is resolved from the scope by its declared type.
 */
package di2

import chargelist.PublicChargeListVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ServiceViewModelFactory = { scope: Scope, _: ParametersHolder ->
    PublicChargeListVM(
        repository = scope.get()
    )
}
