/*
 * Builds a DependencyHolder by resolving CollectionService and then DataRepository from the given
 * scope, each with no qualifier and no parameters, in the order the constructor takes them.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.DependencyHolder

object AdapterFactory : Function2<Scope, ParametersHolder, DependencyHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DependencyHolder {
        return DependencyHolder(
            p1.get(CollectionService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
