package app.di2

import app.cyrerel.CyreRelApiImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new CyreRelApiImpl on each call, with no dependencies from the scope.
 */
object CyreRelApiDefinition : (Scope, ParametersHolder) -> CyreRelApiImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): CyreRelApiImpl {
    return CyreRelApiImpl()
  }
}
