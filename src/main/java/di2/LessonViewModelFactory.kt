/*
 * Builds a DomesticChargeListVM whose repository is resolved from the scope by its declared type.
 */
package di2

import chargelist.DomesticChargeListVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LessonViewModelFactory = { scope: Scope, _: ParametersHolder ->
    DomesticChargeListVM(repository = scope.get())
}
