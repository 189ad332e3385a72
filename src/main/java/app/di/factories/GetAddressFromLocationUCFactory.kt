package app.di.factories

import app.support.data.SupportRepository
import app.usecases.DataSourceUseCase
import app.usecases.places.GetAddressFromLocationUC
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Needs DataSourceUseCase, which itself resolves CollectionService and DataRepository, besides
 * SupportRepository.
 */
object GetAddressFromLocationUCFactory : Lambda<GetAddressFromLocationUC>(2),
    (c_2, a_2) -> GetAddressFromLocationUC {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): GetAddressFromLocationUC {
        // SupportRepository comes first, DataSourceUseCase second, matching the constructor order.
        return GetAddressFromLocationUC(
            scope.a(null, SupportRepository::class, null),
            scope.a(null, DataSourceUseCase::class, null)
        )
    }
}
