/*
 * A Koin definition of MediaService with an optional override. Without one, each invocation builds
 * a new ApiChargesRepository from four scope lookups.
 */
package app.di2

import app.cyrerel.CyreRelApi
import app.websocket.pass.ChargeCacheStore
import charges.api.ChargesRequests
import community.requests.CommunityApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.MediaService
import app.repository.ApiChargesRepository

/**
 * Returns the override when set, else an ApiChargesRepository on the scope's community, charges,
 * CyreRel APIs and charge cache.
 */
class MediaServiceDefinition(@JvmField val override: MediaService?) :
    (Scope, ParametersHolder) -> MediaService {
  override fun invoke(scope: Scope, params: ParametersHolder): MediaService {
    // Mind the pairing: CommunityApiService goes to remoteChargesApi and ChargesRequests to
    // communityChargesApi. The lookups run only when override is null, and a missing type throws
    // here.
    return override
        ?: ApiChargesRepository(
            remoteChargesApi = scope.get(CommunityApiService::class, null, null) as CommunityApiService,
            communityChargesApi = scope.get(ChargesRequests::class, null, null) as ChargesRequests,
            cyreRelApi = scope.get(CyreRelApi::class, null, null) as CyreRelApi,
            cacheStore = scope.get(ChargeCacheStore::class, null, null) as ChargeCacheStore,
        )
  }
}
