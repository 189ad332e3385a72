/*
 * Creates a new ReleaseLocationRepositoryImpl on each call; it takes no dependencies, so neither
 * the scope nor the parameters are read.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.repository2.ReleaseLocationRepositoryImpl

internal object ReleaseLocationRepositoryDefinition : (Scope, ParametersHolder) -> ReleaseLocationRepositoryImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): ReleaseLocationRepositoryImpl {
    return ReleaseLocationRepositoryImpl()
  }
}
