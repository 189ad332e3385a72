/*
 * Provides a LoginService: the override when non-null, or else the repository imported as
 * LoginRepository, given the scope's ConfigProvider as remoteSource and its FeaturesService,
 * imported as LoginApi, as featuresApi.
 */
package app.di2

import org.koin.core.scope.Scope
import righty.FeaturesService as LoginApi
import org.koin.core.parameter.ParametersHolder
import app.remote.ConfigProvider
import app.remote.LoginService
import app.repository.APIFeaturesRepository as LoginRepository

class LoginServiceDefinition(@JvmField val override: LoginService?) :
    (Scope, ParametersHolder) -> LoginService {
  override fun invoke(scope: Scope, params: ParametersHolder): LoginService {
    return override
        ?: LoginRepository(
            remoteSource = scope.get(ConfigProvider::class, null, null) as ConfigProvider,
            featuresApi = scope.get(LoginApi::class, null, null) as LoginApi,
        )
  }
}
