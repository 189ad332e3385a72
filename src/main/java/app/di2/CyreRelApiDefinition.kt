package app.di2

import app.cyrerel.CyreRelApiImpl
import injection.KoinScope
import parameters.DefinitionParams

/**
 * Builds a new CyreRelApiImpl on each call, with no dependencies from the scope.
 */
object CyreRelApiDefinition : (KoinScope, DefinitionParams) -> CyreRelApiImpl {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CyreRelApiImpl {
    return CyreRelApiImpl()
  }
}
