/*
 * Builds LoginServiceWithDispatcher by resolving CollectionService and then DataRepository from
 * the scope, unqualified and without parameters; the arguments are positional, so their order must
 * match the constructor.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.LoginServiceWithDispatcher

object RepositoryFactory : Function2<Scope, ParametersHolder, LoginServiceWithDispatcher> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LoginServiceWithDispatcher {
        return LoginServiceWithDispatcher(
            p1.get(CollectionService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
