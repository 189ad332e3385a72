package app.di.factories

import app.support.data.SupportRepository
import app.usecases.places.GetLocationFromAddressUC
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Takes only SupportRepository, unlike GetAddressFromLocationUC, which also needs
 * DataSourceUseCase.
 */
object GetLocationFromAddressUCFactory : Lambda<GetLocationFromAddressUC>(2),
    (c_2, a_2) -> GetLocationFromAddressUC {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): GetLocationFromAddressUC {
        // Params are never read.
        return GetLocationFromAddressUC(
            scope.a(null, SupportRepository::class, null)
        )
    }
}
