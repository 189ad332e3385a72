package app.di2

import charges.api.CommunityChargesApi
import injection.KoinScope
import parameters.DefinitionParams

/**
 * Builds a new CommunityChargesApi on each call; scope and params are ignored.
 */
object ChargesApiDefinition : (KoinScope, DefinitionParams) -> CommunityChargesApi {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CommunityChargesApi {
    return CommunityChargesApi()
  }
}
