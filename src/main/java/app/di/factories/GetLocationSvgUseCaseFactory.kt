/*
 * Builds a GetLocationSvgUseCase from the scope's DownloadService and DataRepository, ignoring the
 * parameters holder. NearestPoolsUseCaseFactory asks the scope for this type as its only
 * dependency.
 */
package app.di.factories

import app.remote.DownloadService
import app.usecases.DataRepository
import app.usecases.GetLocationSvgUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetLocationSvgUseCaseFactory : (Scope, ParametersHolder) -> GetLocationSvgUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetLocationSvgUseCase {
        return GetLocationSvgUseCase(
            scope.get(DownloadService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
