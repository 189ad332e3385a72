package app.di.factories

import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.DataSourcePair
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Resolves the same pair of types as ServiceWithDispatcher, each looked up again on this call.
 */
object DataSourcePairFactory : Lambda<DataSourcePair>(2), (c_2, a_2) -> DataSourcePair {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): DataSourcePair {
        // Params are ignored.
        return DataSourcePair(
            scope.a(null, SettingsService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
