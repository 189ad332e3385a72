/*
 * Creates a NearestPoolsUseCase around the GetLocationSvgUseCase taken from the scope.
 * GetLocationSvgUseCaseFactory assembles that type from a DownloadService and a DataRepository.
 */
package app.di.factories

import app.pool2.NearestPoolsUseCase
import app.usecases.GetLocationSvgUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NearestPoolsUseCaseFactory : (Scope, ParametersHolder) -> NearestPoolsUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): NearestPoolsUseCase {
        return NearestPoolsUseCase(
            scope.get(GetLocationSvgUseCase::class, null, null)
        )
    }
}
