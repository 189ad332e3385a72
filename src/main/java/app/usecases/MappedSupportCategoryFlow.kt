/*
 * Maps each ArchiveDraft from upstream into a GetSupportCategoryUCResponse. Mapping happens
 * lazily: each collect call subscribes to upstream anew, and each draft is wrapped before being
 * passed on, in order.
 */
package app.usecases

import app.model.ArchiveDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedSupportCategoryFlow(val upstream: Flow<ArchiveDraft>) :
    Flow<GetSupportCategoryUCResponse> {

    override suspend fun collect(collector: FlowCollector<GetSupportCategoryUCResponse>) {
        val mapper = UserDeletionCollector(collector)
        upstream.collect(mapper)
    }

    /**
     * Emits into downstream on the collecting coroutine, so suspension and cancellation propagate
     * upstream.
     */
    class UserDeletionCollector(val downstream: FlowCollector<GetSupportCategoryUCResponse>) :
        FlowCollector<ArchiveDraft> {
        override suspend fun emit(value: ArchiveDraft) {
            downstream.emit(GetSupportCategoryUCResponse(value))
        }

    }
}
