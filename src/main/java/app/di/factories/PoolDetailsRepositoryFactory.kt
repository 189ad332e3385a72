/*
 * Koin definition building a PoolDetailsRepository, resolving its service and config use case from
 * the scope; parameters are ignored.
 */
package app.di.factories

import app.pool.usecase.PoolDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PoolDetailsRepositoryFactory {
    val instance: (Scope, ParametersHolder) -> PoolDetailsRepository = { scope, _ ->
        PoolDetailsRepository(
            service = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
