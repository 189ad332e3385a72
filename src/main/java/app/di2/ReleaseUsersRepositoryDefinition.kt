/*
 * Creates a ReleaseUsersRepositoryImpl on each call, handing it the BackendService resolved from
 * the scope as apiService; the parameters play no part.
 */
package app.di2

import remote.ChargemapService as BackendService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.repository2.ReleaseUsersRepositoryImpl

internal object ReleaseUsersRepositoryDefinition : (Scope, ParametersHolder) -> ReleaseUsersRepositoryImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): ReleaseUsersRepositoryImpl {
    return ReleaseUsersRepositoryImpl(
        apiService = scope.get(BackendService::class, null, null) as BackendService
    )
  }
}
