package app.di2

import community.requests.CommunityApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ShowService
import app.repository.APIInvoicesRepository

/**
 * Returns the override when set, else an APIInvoicesRepository on the scope's CommunityApiService.
 */
class ShowServiceDefinition(@JvmField val override: ShowService?) :
    (Scope, ParametersHolder) -> ShowService {
  override fun invoke(scope: Scope, params: ParametersHolder): ShowService {
    return override
        ?: APIInvoicesRepository(api = scope.get(CommunityApiService::class, null, null) as CommunityApiService)
  }
}
