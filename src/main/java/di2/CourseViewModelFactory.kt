/*
 * Builds a PrivateChargeListVM whose repository is resolved from the scope by its declared type.
 */
package di2

import chargelist.PrivateChargeListVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CourseViewModelFactory = { scope: Scope, _: ParametersHolder ->
    PrivateChargeListVM(
        repository = scope.get()
    )
}
