package app.usecases

import analytics.AnalyticsHolder
import app.model.ArchiveDraft
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class ContactSupportSuspend(
    private val useCase: ContactSupportUC,
    private val request: ArchiveDraft,
    private val subject: String,
    private val body: String
) {
    suspend fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, Unit>>) {
        // The subject line sent with the request is the fixed French prefix followed by the
        // request topic.
        val anyApiResult = this.useCase.service.renameTag(
            this.request, this.subject, "Demande utilisateur - " +
                    this.request.topic, this.body
        )
        // Analytics are recorded only when the request succeeds, and nothing is tracked if no
        // tracker is set.
        if (anyApiResult is ApiResult.Success) {
            AnalyticsHolder.tracker?.onSupportContacted(this.request.label)
        }
        emitToFlow(anyApiResult, flowCollector)
    }
}
