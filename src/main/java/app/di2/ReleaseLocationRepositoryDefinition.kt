package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import app.repository2.ReleaseLocationRepositoryImpl

/**
 * Builds a new ReleaseLocationRepositoryImpl on each call without scope lookups.
 */
object ReleaseLocationRepositoryDefinition : (KoinScope, DefinitionParams) -> ReleaseLocationRepositoryImpl {
  override fun invoke(scope: KoinScope, params: DefinitionParams): ReleaseLocationRepositoryImpl {
    return ReleaseLocationRepositoryImpl()
  }
}
