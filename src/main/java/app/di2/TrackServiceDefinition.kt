package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import api.planner.PlannerApi
import app.remote.DownloadService
import app.remote.ImageService
import app.remote.TrackService
import app.repository.ApiRoutePlannerRepository

/**
 * Returns the override when set; otherwise PlannerApi, DownloadService and ImageService must
 * resolve.
 */
class TrackServiceDefinition(@JvmField val override: TrackService?) :
    (KoinScope, DefinitionParams) -> TrackService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): TrackService {
    // ImageService comes from the scope, so an ImageService override reaches this repository too.
    return override
        ?: ApiRoutePlannerRepository(
            routePlannerApi = scope.get(null, PlannerApi::class, null) as PlannerApi,
            downloadService = scope.get(null, DownloadService::class, null) as DownloadService,
            imageService = scope.get(null, ImageService::class, null) as ImageService,
        )
  }
}
