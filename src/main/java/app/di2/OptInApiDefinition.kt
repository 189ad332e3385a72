/*
 * Creates a new CommunityOptInApi per call; nothing is taken from the scope or the parameters.
 */
package app.di2

import org.koin.core.scope.Scope
import optin.api.CommunityOptInApi
import org.koin.core.parameter.ParametersHolder

object OptInApiDefinition : (Scope, ParametersHolder) -> CommunityOptInApi {
  override fun invoke(scope: Scope, params: ParametersHolder): CommunityOptInApi {
    return CommunityOptInApi()
  }
}
