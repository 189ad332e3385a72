package app.di2

import api.communitybusiness.expense.CommunityBusinessEndpoints
import injection.KoinScope
import parameters.DefinitionParams
import app.remote.ReviewService
import app.repository.RefundRepository

/**
 * Returns the override when set; otherwise RefundRepository needs CommunityBusinessEndpoints from
 * the scope.
 */
class ReviewServiceDefinition(@JvmField val override: ReviewService?) :
    (KoinScope, DefinitionParams) -> ReviewService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): ReviewService {
    // ExpenseReportsRepositoryImpl uses the same endpoints type, so both share that binding.
    return override
        ?: RefundRepository(
            api =
                scope.get(null, CommunityBusinessEndpoints::class, null) as CommunityBusinessEndpoints
        )
  }
}
