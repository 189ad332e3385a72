/*
 * A Koin factory for AccountService. A non-null override is handed out unchanged on every
 * resolution, while the fallback builds a new repository each time.
 */
package app.di2

import community.requests.CommunityApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.AccountService
import app.repository.PassPriceRepository

/**
 * Returns the override when set, else a PassPriceRepository on the scope's CommunityApiService.
 */
class AccountServiceDefinition(@JvmField val override: AccountService?) :
    (Scope, ParametersHolder) -> AccountService {
  override fun invoke(scope: Scope, params: ParametersHolder): AccountService {
    // The CommunityApiService lookup runs only without an override, and Koin throws if the scope
    // cannot supply it.
    return override
        ?: PassPriceRepository(
            pricesApi = scope.get(CommunityApiService::class, null, null) as CommunityApiService
        )
  }
}
