package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import pools.api.PoolsApi

/**
 * Builds a new PoolsApi on each call; scope and params are ignored.
 */
object PoolsApiDefinition : (KoinScope, DefinitionParams) -> PoolsApi {
  override fun invoke(scope: KoinScope, params: DefinitionParams): PoolsApi {
    return PoolsApi()
  }
}
