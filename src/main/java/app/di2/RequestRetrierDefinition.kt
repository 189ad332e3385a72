/*
 * Supplies a RequestRetrier: the override if non-null, else an ExpenseReportsRepositoryImpl whose
 * api is the CommunityBusinessEndpoints resolved from the scope. That lookup runs only on the
 * fallback path.
 */
package app.di2

import api.communitybusiness.expense.CommunityBusinessEndpoints
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.RequestRetrier
import app.repository.ExpenseReportsRepositoryImpl

class RequestRetrierDefinition(@JvmField val override: RequestRetrier?) :
    (Scope, ParametersHolder) -> RequestRetrier {
  override fun invoke(scope: Scope, params: ParametersHolder): RequestRetrier {
    return override
        ?: ExpenseReportsRepositoryImpl(
            api =
                scope.get(CommunityBusinessEndpoints::class, null, null) as CommunityBusinessEndpoints
        )
  }
}
