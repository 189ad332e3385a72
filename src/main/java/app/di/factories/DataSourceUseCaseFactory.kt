/*
 * Builds a DataSourceUseCase from the scope's CollectionService and DataRepository.
 * GetAddressFromLocationUCFactory requests this type as its second dependency.
 */
package app.di.factories

import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.DataSourceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataSourceUseCaseFactory : (Scope, ParametersHolder) -> DataSourceUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DataSourceUseCase {
        return DataSourceUseCase(
            scope.get(CollectionService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
