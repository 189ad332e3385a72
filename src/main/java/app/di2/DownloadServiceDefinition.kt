/*
 * A Koin definition of DownloadService taking an optional override. Without one, each invocation
 * builds a new APIPoolsRepository from four scope lookups.
 */
package app.di2

import app.calvevel.CalvevelPoolsApi
import app.legacy.UserApi
import community.requests.CommunityApiService
import pools.api.PoolDetailsApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.DownloadService
import app.repository.APIPoolsRepository

/**
 * Returns the override when set, else an APIPoolsRepository on the scope's pool, community and
 * legacy APIs.
 */
class DownloadServiceDefinition(@JvmField val override: DownloadService?) :
    (Scope, ParametersHolder) -> DownloadService {
  override fun invoke(scope: Scope, params: ParametersHolder): DownloadService {
    // Lookups run in argument order and only without an override; the first type missing from the
    // scope throws and stops the rest. CommunityApiService fills poolInfoApi, and UserApi fills
    // contributionApi.
    return override
        ?: APIPoolsRepository(
            calvevelApi = scope.get(CalvevelPoolsApi::class, null, null) as CalvevelPoolsApi,
            poolDetailsApi = scope.get(PoolDetailsApi::class, null, null) as PoolDetailsApi,
            poolInfoApi = scope.get(CommunityApiService::class, null, null) as CommunityApiService,
            contributionApi = scope.get(UserApi::class, null, null) as UserApi,
        )
  }
}
