/*
 * Produces a GetAvailableAmenitiesUseCase whose only dependency is the ConnectorRepositoryHolder
 * in the scope. ConnectorRepositoryHolderFactory builds that type from a CollectionService.
 */
package app.di.factories

import app.usecases.ConnectorRepositoryHolder
import domain.amenities.GetAvailableAmenitiesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAvailableAmenitiesUseCaseFactory : (Scope, ParametersHolder) -> GetAvailableAmenitiesUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetAvailableAmenitiesUseCase {
        return GetAvailableAmenitiesUseCase(
            scope.get(ConnectorRepositoryHolder::class, null, null)
        )
    }
}
