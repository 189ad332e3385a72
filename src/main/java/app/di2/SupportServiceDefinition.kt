package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import remote.SupportService
import app.repository.SupportModule
import app.legacy.UserApi

/**
 * Returns the override when set, else a SupportModule built on the scope's UserApi.
 */
class SupportServiceDefinition(@JvmField val override: SupportService?) :
    (KoinScope, DefinitionParams) -> SupportService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): SupportService {
    // The UserApi lookup runs only when no override is given.
    return override ?: SupportModule(userApi = scope.get(null, UserApi::class, null) as UserApi)
  }
}
