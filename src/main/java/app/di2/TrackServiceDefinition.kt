/*
 * Provides a TrackService: the override when non-null, else an APIRoutePlannerRepository given the
 * scope's PlannerApi as api, DownloadService as localCache and ImageService as routeDetailsSource.
 * The three lookups run in argument order, and only when no override is given.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import api.planner.PlannerApi
import app.remote.DownloadService
import app.remote.ImageService
import app.remote.TrackService
import repository.APIRoutePlannerRepository as ApiRoutePlannerRepository

class TrackServiceDefinition(@JvmField val override: TrackService?) :
    (Scope, ParametersHolder) -> TrackService {
  override fun invoke(scope: Scope, params: ParametersHolder): TrackService {
    return override
        ?: ApiRoutePlannerRepository(
            api = scope.get(PlannerApi::class, null, null) as PlannerApi,
            localCache = scope.get(DownloadService::class, null, null) as DownloadService,
            routeDetailsSource = scope.get(ImageService::class, null, null) as ImageService,
        )
  }
}
