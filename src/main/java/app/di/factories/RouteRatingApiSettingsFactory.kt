package app.di.factories

import app.remote.DownloadService
import app.usecases.DataRepository
import app.usecases.RouteRatingApiSettings
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Same two dependencies as SecondaryRepositoryPair, resolved separately on each invocation.
 */
object RouteRatingApiSettingsFactory : Lambda<RouteRatingApiSettings>(2),
    (c_2, a_2) -> RouteRatingApiSettings {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): RouteRatingApiSettings {
        // Order is DownloadService then DataRepository, matching the constructor parameters.
        return RouteRatingApiSettings(
            scope.a(null, DownloadService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
