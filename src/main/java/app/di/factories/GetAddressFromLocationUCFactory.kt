/*
 * Builds a GetAddressFromLocationUC from a SupportRepository and a DataSourceUseCase, both fetched
 * from the scope. The second is the composite type that DataSourceUseCaseFactory assembles.
 */
package app.di.factories

import app.support.data.SupportRepository
import app.usecases.DataSourceUseCase
import app.usecases.places.GetAddressFromLocationUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAddressFromLocationUCFactory : (Scope, ParametersHolder) -> GetAddressFromLocationUC {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetAddressFromLocationUC {
        // If either lookup has no definition, Koin throws and no instance is created.
        return GetAddressFromLocationUC(
            scope.get(SupportRepository::class, null, null),
            scope.get(DataSourceUseCase::class, null, null)
        )
    }
}
