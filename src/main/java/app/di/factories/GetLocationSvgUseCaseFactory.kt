package app.di.factories

import app.remote.DownloadService
import app.usecases.DataRepository
import app.usecases.GetLocationSvgUseCase
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * NearestPoolsUseCase depends on this, so both must share a scope.
 */
object GetLocationSvgUseCaseFactory : Lambda<GetLocationSvgUseCase>(2),
    (c_2, a_2) -> GetLocationSvgUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): GetLocationSvgUseCase {
        // DownloadService first, DataRepository second, matching the constructor order.
        return GetLocationSvgUseCase(
            scope.a(null, DownloadService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
