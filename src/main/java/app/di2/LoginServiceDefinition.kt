package app.di2

import injection.KoinScope
import login.LoginApi
import parameters.DefinitionParams
import app.remote.ConfigProvider
import app.remote.LoginService
import repository.LoginRepository

/**
 * Returns the override when set; otherwise ConfigProvider and LoginApi must both resolve.
 */
class LoginServiceDefinition(@JvmField val override: LoginService?) :
    (KoinScope, DefinitionParams) -> LoginService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): LoginService {
    // Each lookup is cast to its type; a wrong binding throws here.
    return override
        ?: LoginRepository(
            config = scope.get(null, ConfigProvider::class, null) as ConfigProvider,
            loginApi = scope.get(null, LoginApi::class, null) as LoginApi,
        )
  }
}
