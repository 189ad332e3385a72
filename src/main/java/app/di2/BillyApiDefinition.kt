package app.di2

import app.billy.BillyApiClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new BillyApiClient on each call, with no dependencies from the scope.
 */
internal object BillyApiDefinition : (Scope, ParametersHolder) -> BillyApiClient {
  override fun invoke(scope: Scope, params: ParametersHolder): BillyApiClient {
    return BillyApiClient()
  }
}
