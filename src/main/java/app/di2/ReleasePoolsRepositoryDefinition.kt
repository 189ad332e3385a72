/*
 * Builds a ReleasePoolsRepositoryImpl whose apiService is the scope's BackendService; the lookup
 * throws if that service is not registered, and the parameters are not used.
 */
package app.di2

import remote.ChargemapService as BackendService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.repository2.ReleasePoolsRepositoryImpl

internal object ReleasePoolsRepositoryDefinition : (Scope, ParametersHolder) -> ReleasePoolsRepositoryImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): ReleasePoolsRepositoryImpl {
    return ReleasePoolsRepositoryImpl(
        apiService = scope.get(BackendService::class, null, null) as BackendService
    )
  }
}
