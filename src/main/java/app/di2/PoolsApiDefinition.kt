/*
 * Returns a fresh PoolsApi on each call; the scope and parameters go unused.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pools.api.PoolsApi

object PoolsApiDefinition : (Scope, ParametersHolder) -> PoolsApi {
  override fun invoke(scope: Scope, params: ParametersHolder): PoolsApi {
    return PoolsApi()
  }
}
