/*
 * Builds a new RoutePlannerAPI, imported as RoutePlannerApiImpl, on each call; the scope and the
 * parameters are ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import api.planner.RoutePlannerAPI as RoutePlannerApiImpl

object RoutePlannerApiDefinition : (Scope, ParametersHolder) -> RoutePlannerApiImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): RoutePlannerApiImpl {
    return RoutePlannerApiImpl()
  }
}
