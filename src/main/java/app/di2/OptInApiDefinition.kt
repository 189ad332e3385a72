package app.di2

import injection.KoinScope
import optin.api.CommunityOptInApi
import parameters.DefinitionParams

/**
 * Builds a new CommunityOptInApi on each call; scope and params are ignored.
 */
object OptInApiDefinition : (KoinScope, DefinitionParams) -> CommunityOptInApi {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CommunityOptInApi {
    return CommunityOptInApi()
  }
}
