package app.di2

import injection.KoinScope
import app.calvevel.CalvevelApi
import parameters.DefinitionParams
import app.result.ImageFormat

/**
 * Builds a new CalvevelApi on each call; params are ignored.
 */
object CalvevelApiDefinition : (KoinScope, DefinitionParams) -> CalvevelApi {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CalvevelApi {
    // The SVG format is read here but not passed on.
    val format = ImageFormat.SVG
    return CalvevelApi()
  }
}
