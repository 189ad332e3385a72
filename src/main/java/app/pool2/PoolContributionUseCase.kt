/*
 * Exposes the contribution of a pool as a flow that follows the token status and repeats the fetch
 * for each new status.
 */
package app.pool2

import analytics.AnalyticsEvent
import app.remote.DownloadService
import app.usecases.TokenUC
import app.model.ContributionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * With transformLatest, a fetch still running is cancelled when a newer status arrives.
 */
class PoolContributionUseCase(
    val contributionRepository: DownloadService,
    val poolRepository: TokenUC,
) : AnalyticsEvent(0) {
    /** The contribution of the pool [id], fetched with the user's token. */
    fun getPool(id: Long): Flow<ContributionModel> =
        poolRepository.observeStatus().transformLatest { PoolContributionFlatMap(this@PoolContributionUseCase, id).invoke(this, it) }
}
