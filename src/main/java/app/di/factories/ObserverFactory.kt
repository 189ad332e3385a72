/*
 * Builds DataSourceConverterPair from CollectionService and then DataRepository; it asks for the
 * same two types as AdapterFactory, ControllerFactory and RepositoryFactory, so a change to either
 * registration affects all four.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.DataSourceConverterPair

object ObserverFactory : Function2<Scope, ParametersHolder, DataSourceConverterPair> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DataSourceConverterPair {
        return DataSourceConverterPair(
            p1.get(CollectionService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
