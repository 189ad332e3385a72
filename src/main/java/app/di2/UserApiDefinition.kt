package app.di2

import app.legacy.LegacyApiImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new LegacyApiImpl on each call, with no dependencies from the scope.
 */
object UserApiDefinition : (Scope, ParametersHolder) -> LegacyApiImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): LegacyApiImpl {
    return LegacyApiImpl()
  }
}
