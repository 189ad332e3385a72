/*
 * Wraps the scope's CollectionService in a new ConnectorRepositoryHolder on every call. The Koin
 * parameters are accepted only to match the factory function type and are unused.
 */
package app.di.factories

import app.remote.CollectionService
import app.usecases.ConnectorRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConnectorRepositoryHolderFactory : (Scope, ParametersHolder) -> ConnectorRepositoryHolder {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ConnectorRepositoryHolder {
        return ConnectorRepositoryHolder(
            scope.get(CollectionService::class, null, null)
        )
    }
}
