/*
 * Provides the ModuleHost, imported as SupportService: the override if non-null, else a
 * SupportModule given the scope's UserApi as its dependencies argument.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ModuleHost as SupportService
import app.repository.SupportModule
import app.legacy.UserApi

class SupportServiceDefinition(@JvmField val override: SupportService?) :
    (Scope, ParametersHolder) -> SupportService {
  override fun invoke(scope: Scope, params: ParametersHolder): SupportService {
    return override ?: SupportModule(dependencies = scope.get(UserApi::class, null, null) as UserApi)
  }
}
