package app.di2

import injection.KoinScope
import interop.InteropApiImpl
import parameters.DefinitionParams

/**
 * Builds a new InteropApiImpl on each call; scope and params are ignored.
 */
object InteropApiDefinition : (KoinScope, DefinitionParams) -> InteropApiImpl {
  override fun invoke(scope: KoinScope, params: DefinitionParams): InteropApiImpl {
    return InteropApiImpl()
  }
}
