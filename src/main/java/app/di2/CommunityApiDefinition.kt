/*
 * Builds a new CommunityApiImpl on each call, with nothing read from the scope or the parameters.
 */
package app.di2

import community.requests.CommunityApiImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CommunityApiDefinition : (Scope, ParametersHolder) -> CommunityApiImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): CommunityApiImpl {
    return CommunityApiImpl()
  }
}
