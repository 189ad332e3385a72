/*
 * Koin definition building a PoolConnectorsRepository, resolving its api and cache from the scope
 * by type; parameters are ignored.
 */
package app.di.factories

import app.pool.usecase.PoolConnectorsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PoolConnectorsRepositoryFactory {
    val instance: (Scope, ParametersHolder) -> PoolConnectorsRepository = { scope, _ ->
        PoolConnectorsRepository(
            api = scope.get(),
            cache = scope.get()
        )
    }
}
