/*
 * Returns the given ReviewService override, or when it is null a RefundRepository built on the
 * scope's CommunityBusinessEndpoints, the same type RequestRetrierDefinition resolves for its
 * fallback.
 */
package app.di2

import api.communitybusiness.expense.CommunityBusinessEndpoints
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ReviewService
import app.repository.RefundRepository

class ReviewServiceDefinition(@JvmField val override: ReviewService?) :
    (Scope, ParametersHolder) -> ReviewService {
  override fun invoke(scope: Scope, params: ParametersHolder): ReviewService {
    return override
        ?: RefundRepository(
            refundApi =
                scope.get(CommunityBusinessEndpoints::class, null, null) as CommunityBusinessEndpoints
        )
  }
}
