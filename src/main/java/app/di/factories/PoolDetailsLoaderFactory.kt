/*
 * Wraps the scope's PoolDetailsRepository in a new PoolDetailsLoader. The repository is looked up
 * without a qualifier, and the passed parameters are not forwarded.
 */
package app.di.factories

import app.pool.usecase.PoolDetailsRepository
import app.pool2.PoolDetailsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PoolDetailsLoaderFactory : (Scope, ParametersHolder) -> PoolDetailsLoader {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PoolDetailsLoader {
        return PoolDetailsLoader(
            scope.get(PoolDetailsRepository::class, null, null)
        )
    }
}
