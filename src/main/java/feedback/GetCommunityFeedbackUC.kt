/*
 * Watches the cache's token stream and fetches the requested feedback for each token through
 * CommunityFeedbackFlatMap. transformLatest drops the fetch for an older token when a new one
 * arrives. Errors from either stage reach the catch handler, which rethrows them as app errors.
 */
package feedback

import app.remote.ChannelService
import app.usecases.DataRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest

internal class GetCommunityFeedbackUC(
    val repository: ChannelService, val cache: DataRepository
) : FeedbackUseCase {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeFeedback(feedbackId: Long): Flow<Any?> {
        val feedback =
            cache.observeVehicles().transformLatest(CommunityFeedbackFlatMap(this, feedbackId))
        return feedback.catch(CommunityFeedbackErrorHandler())
    }
}
