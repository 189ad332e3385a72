package app.di2

import api.communitybusiness.expense.CommunityBusinessApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new CommunityBusinessApi on each call, with no dependencies from the scope.
 */
object CommunityBusinessEndpointsDefinition : (Scope, ParametersHolder) -> CommunityBusinessApi {
  override fun invoke(scope: Scope, params: ParametersHolder): CommunityBusinessApi {
    return CommunityBusinessApi()
  }
}
