package app.di2

import wellerel.WelleRelApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new WelleRelApi on each call; scope and params are ignored.
 */
object WelleRelApiDefinition : (Scope, ParametersHolder) -> WelleRelApi {
  override fun invoke(scope: Scope, params: ParametersHolder): WelleRelApi {
    return WelleRelApi()
  }
}
