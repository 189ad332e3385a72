package app.di2

import com.squareup.moshi.Moshi
import injection.KoinScope
import geo.json.MoshiHolder
import parameters.DefinitionParams

/**
 * Returns the Moshi held by MoshiHolder instead of building one here.
 */
object MoshiDefinition : (KoinScope, DefinitionParams) -> Moshi {
  override fun invoke(scope: KoinScope, params: DefinitionParams): Moshi {
    return MoshiHolder.getMoshi()
  }
}
