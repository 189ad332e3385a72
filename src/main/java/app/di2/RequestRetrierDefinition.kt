package app.di2

import api.communitybusiness.expense.CommunityBusinessEndpoints
import injection.KoinScope
import parameters.DefinitionParams
import app.remote.RequestRetrier
import app.repository.ExpenseReportsRepositoryImpl

/**
 * Returns the override when set, else ExpenseReportsRepositoryImpl on the scope's
 * CommunityBusinessEndpoints.
 */
class RequestRetrierDefinition(@JvmField val override: RequestRetrier?) :
    (KoinScope, DefinitionParams) -> RequestRetrier {
  override fun invoke(scope: KoinScope, params: DefinitionParams): RequestRetrier {
    // The endpoints lookup runs only when no override is given.
    return override
        ?: ExpenseReportsRepositoryImpl(
            api =
                scope.get(null, CommunityBusinessEndpoints::class, null) as CommunityBusinessEndpoints
        )
  }
}
