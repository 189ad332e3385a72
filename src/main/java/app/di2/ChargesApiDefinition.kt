/*
 * Builds a new CommunityChargesApi on each call; the scope and parameters are never read.
 */
package app.di2

import charges.api.CommunityChargesApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ChargesApiDefinition : (Scope, ParametersHolder) -> CommunityChargesApi {
  override fun invoke(scope: Scope, params: ParametersHolder): CommunityChargesApi {
    return CommunityChargesApi()
  }
}
