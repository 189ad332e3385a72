/*
 * Reloads a pool's feedback page through CommunityFeedbacksFlatMap whenever the observed token
 * changes, and sends failures to CommunityFeedbacksErrorHandler.
 */
package feedback

import app.model.SortOrder
import app.remote.ChannelService
import app.search.SearchOptions
import app.usecases.DataRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest

/** Loads one page of a pool's community feedbacks, split into recent and older ones, for each token. */
class GetCommunityFeedbacksUC(val channelService: ChannelService, val cache: DataRepository) {
    /**
     * transformLatest cancels a page that is still loading when a new token arrives, so only the
     * latest token's page is emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getFeedbacks(poolId: Long, filter: SortOrder?, options: SearchOptions): Flow<GetCommunityFeedbacksUCResponse> =
        cache.observeVehicles()
            .transformLatest { CommunityFeedbacksFlatMap(this@GetCommunityFeedbacksUC, poolId, filter, options).collect(this, it) }
            .catch { CommunityFeedbacksErrorHandler(it) }
}

/**
 * The same class under a second name.
 */
typealias FeedbackRepository = GetCommunityFeedbacksUC
