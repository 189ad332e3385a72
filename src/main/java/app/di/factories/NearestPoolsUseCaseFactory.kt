package app.di.factories

import app.pool2.NearestPoolsUseCase
import app.usecases.GetLocationSvgUseCase
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Depends on GetLocationSvgUseCase, which pulls DownloadService and DataRepository.
 */
object NearestPoolsUseCaseFactory : Lambda<NearestPoolsUseCase>(2),
    (c_2, a_2) -> NearestPoolsUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): NearestPoolsUseCase {
        // Params are unused.
        return NearestPoolsUseCase(
            scope.a(null, GetLocationSvgUseCase::class, null)
        )
    }
}
