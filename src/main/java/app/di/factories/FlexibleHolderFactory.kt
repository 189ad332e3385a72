/*
 * Koin definition building a FlexibleHolder, resolving its service and config use case from the
 * scope; parameters are ignored.
 */
package app.di.factories

import app.usecases.FlexibleHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlexibleHolderFactory {
    val instance: (Scope, ParametersHolder) -> FlexibleHolder = { scope, _ ->
        FlexibleHolder(
            mpService = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
