package app.di2

import community.requests.CommunityApiImpl
import injection.KoinScope
import parameters.DefinitionParams

/**
 * Builds a new CommunityApiImpl on each call; scope and params are ignored.
 */
object CommunityApiDefinition : (KoinScope, DefinitionParams) -> CommunityApiImpl {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CommunityApiImpl {
    return CommunityApiImpl()
  }
}
