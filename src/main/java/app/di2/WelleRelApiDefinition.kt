package app.di2

import wellerel.WelleRelApi
import injection.KoinScope
import parameters.DefinitionParams

/**
 * Builds a new WelleRelApi on each call; scope and params are ignored.
 */
object WelleRelApiDefinition : (KoinScope, DefinitionParams) -> WelleRelApi {
  override fun invoke(scope: KoinScope, params: DefinitionParams): WelleRelApi {
    return WelleRelApi()
  }
}
