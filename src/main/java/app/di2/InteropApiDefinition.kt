/*
 * Builds a new InteropApiImpl each time it is invoked, ignoring the scope and the parameters.
 */
package app.di2

import org.koin.core.scope.Scope
import interop.InteropApiImpl
import org.koin.core.parameter.ParametersHolder

object InteropApiDefinition : (Scope, ParametersHolder) -> InteropApiImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): InteropApiImpl {
    return InteropApiImpl()
  }
}
