/*
 * Builds a ServiceAndRepository from CollectionService and DataRepository; the object is internal
 * to its module, and the same two types also feed DependencyHolder, DataSourceConverterPair and
 * LoginServiceWithDispatcher.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.ServiceAndRepository

internal object ControllerFactory : Function2<Scope, ParametersHolder, ServiceAndRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ServiceAndRepository {
        return ServiceAndRepository(
            p1.get(CollectionService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
