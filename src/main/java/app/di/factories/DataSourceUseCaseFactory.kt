package app.di.factories

import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.DataSourceUseCase
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Pairs CollectionService with DataRepository; GetAddressFromLocationUC depends on this.
 */
object DataSourceUseCaseFactory : Lambda<DataSourceUseCase>(2), (c_2, a_2) -> DataSourceUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): DataSourceUseCase {
        // Argument order matches the constructor; params are ignored.
        return DataSourceUseCase(
            scope.a(null, CollectionService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
