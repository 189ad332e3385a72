/*
 * Exposes the suspending TopicsManager.getTopics call to callers that need a ListenableFuture.
 */
package app.topics

import a50.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import k5.GetTopicsRequest
import k5.GetTopicsResponse
import k5.TopicsManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsFutures {
    class Api33Ext4JavaImpl(topicsManager: TopicsManagerImpl) : TopicsFutures() {
        val delegate: TopicsManager = topicsManager

        fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call starts a coroutine in a new scope on the main dispatcher. The future
            // completes with the response or exception of getTopics, and cancelling the future
            // cancels the coroutine.
            return CoroutineScope(Dispatchers.Main).async { delegate.getTopics(request) }.asListenableFuture()
        }
    }
}
