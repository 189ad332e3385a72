package app.di2

import payme.PaymeApiImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new PaymeApiImpl on each call, with no dependencies from the scope.
 */
object PaymeApiDefinition : (Scope, ParametersHolder) -> PaymeApiImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): PaymeApiImpl {
    return PaymeApiImpl()
  }
}
