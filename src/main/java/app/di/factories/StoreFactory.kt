/*
 * Creates ListBasedUseCase from the StatsService found in the scope; this is the only factory in
 * this package that resolves StatsService.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.StatsService
import app.usecases.ListBasedUseCase

object StoreFactory : Function2<Scope, ParametersHolder, ListBasedUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ListBasedUseCase {
        return ListBasedUseCase(
            p1.get(StatsService::class, null, null)
        )
    }
}
