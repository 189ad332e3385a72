package app.di.factories

import app.usecases.ConnectorRepositoryHolder
import domain.amenities.GetAvailableAmenitiesUseCase
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Needs ConnectorRepositoryHolder, which in turn requires CollectionService to be registered.
 */
object GetAvailableAmenitiesUseCaseFactory : Lambda<GetAvailableAmenitiesUseCase>(2),
    (c_2, a_2) -> GetAvailableAmenitiesUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): GetAvailableAmenitiesUseCase {
        // Single unqualified lookup; params are never read.
        return GetAvailableAmenitiesUseCase(
            scope.a(null, ConnectorRepositoryHolder::class, null)
        )
    }
}
