package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import api.planner.RoutePlannerApiImpl

/**
 * Builds a new RoutePlannerApiImpl on each call; scope and params are ignored.
 */
object RoutePlannerApiDefinition : (KoinScope, DefinitionParams) -> RoutePlannerApiImpl {
  override fun invoke(scope: KoinScope, params: DefinitionParams): RoutePlannerApiImpl {
    return RoutePlannerApiImpl()
  }
}
