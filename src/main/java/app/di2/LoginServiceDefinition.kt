package app.di2

import org.koin.core.scope.Scope
import login.LoginApi
import org.koin.core.parameter.ParametersHolder
import app.remote.ConfigProvider
import app.remote.LoginService
import repository.LoginRepository

/**
 * Returns the override when set; otherwise ConfigProvider and LoginApi must both resolve.
 */
class LoginServiceDefinition(@JvmField val override: LoginService?) :
    (Scope, ParametersHolder) -> LoginService {
  override fun invoke(scope: Scope, params: ParametersHolder): LoginService {
    // Each lookup is cast to its type; a wrong binding throws here.
    return override
        ?: LoginRepository(
            config = scope.get(ConfigProvider::class, null, null) as ConfigProvider,
            loginApi = scope.get(LoginApi::class, null, null) as LoginApi,
        )
  }
}
