/*
 * Builds a RouteRatingApiSettings from the scope's DownloadService and DataRepository. The lookups
 * match SecondaryRepositoryPairFactory and GetLocationSvgUseCaseFactory; only the constructed type
 * differs.
 */
package app.di.factories

import app.remote.DownloadService
import app.usecases.DataRepository
import app.usecases.RouteRatingApiSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RouteRatingApiSettingsFactory : (Scope, ParametersHolder) -> RouteRatingApiSettings {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RouteRatingApiSettings {
        return RouteRatingApiSettings(
            scope.get(DownloadService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
