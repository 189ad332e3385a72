/*
 * Sends a support request through the tag service, using a fixed prefix plus the draft's name as
 * the subject, then emits the result to the collector.
 */
package app.usecases

import injection.AnalyticsHolder
import app.model.ArchiveDraft
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class ContactSupportSuspend(
    private val useCase: ContactRepositoryHolder,
    private val request: ArchiveDraft,
    private val email: String,
    private val body: String
) {
    suspend fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, Unit>>) {
        val anyApiResult = this.useCase.contactSource.tagArchive(
            this.request, "Demande utilisateur - " +
                    this.request.name, this.email, this.body
        )
        // Tags are tracked only on success, and only when a tracker is set.
        if (anyApiResult is ApiResult.Success) {
            AnalyticsHolder.tracker?.trackContactHelp(this.request.tags)
        }
        anyApiResult.emitToFlow(flowCollector)
    }
}
