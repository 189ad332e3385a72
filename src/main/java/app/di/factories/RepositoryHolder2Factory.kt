/*
 * Wraps the scope's CollectionService in a new RepositoryHolder2. This is the same
 * single-dependency shape as ConnectorRepositoryHolderFactory and TaggedValueHolderFactory.
 */
package app.di.factories

import app.remote.CollectionService
import app.usecases.RepositoryHolder2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryHolder2Factory : (Scope, ParametersHolder) -> RepositoryHolder2 {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RepositoryHolder2 {
        return RepositoryHolder2(
            scope.get(CollectionService::class, null, null)
        )
    }
}
