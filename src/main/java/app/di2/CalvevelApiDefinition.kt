package app.di2

import org.koin.core.scope.Scope
import app.calvevel.CalvevelApi
import org.koin.core.parameter.ParametersHolder
import app.result.ImageFormat

/**
 * Builds a new CalvevelApi on each call; params are ignored.
 */
object CalvevelApiDefinition : (Scope, ParametersHolder) -> CalvevelApi {
  override fun invoke(scope: Scope, params: ParametersHolder): CalvevelApi {
    // The SVG format is read here but not passed on.
    val format = ImageFormat.SVG
    return CalvevelApi()
  }
}
