/*
 * Builds a new OffersApi on each call without reading the scope or the parameters.
 */
package app.di2

import org.koin.core.scope.Scope
import offers.OffersApi
import org.koin.core.parameter.ParametersHolder

object OffersApiDefinition : (Scope, ParametersHolder) -> OffersApi {
  override fun invoke(scope: Scope, params: ParametersHolder): OffersApi {
    return OffersApi()
  }
}
