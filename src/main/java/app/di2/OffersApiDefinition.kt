package app.di2

import injection.KoinScope
import offers.OffersApi
import parameters.DefinitionParams

/**
 * Builds a new OffersApi on each call; scope and params are ignored.
 */
object OffersApiDefinition : (KoinScope, DefinitionParams) -> OffersApi {
  override fun invoke(scope: KoinScope, params: DefinitionParams): OffersApi {
    return OffersApi()
  }
}
