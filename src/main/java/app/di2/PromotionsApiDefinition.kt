package app.di2

import app.promotions.NetworkPromotionsAPI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new NetworkPromotionsAPI on each call, with no dependencies from the scope.
 */
object PromotionsApiDefinition : (Scope, ParametersHolder) -> NetworkPromotionsAPI {
  override fun invoke(scope: Scope, params: ParametersHolder): NetworkPromotionsAPI {
    return NetworkPromotionsAPI()
  }
}
