/*
 * Wraps the scope's SupportRepository in a new GetLocationFromAddressUC. It shares that repository
 * type with GetAddressFromLocationUCFactory but needs no DataSourceUseCase.
 */
package app.di.factories

import app.support.data.SupportRepository
import app.usecases.places.GetLocationFromAddressUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetLocationFromAddressUCFactory : (Scope, ParametersHolder) -> GetLocationFromAddressUC {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetLocationFromAddressUC {
        return GetLocationFromAddressUC(
            scope.get(SupportRepository::class, null, null)
        )
    }
}
