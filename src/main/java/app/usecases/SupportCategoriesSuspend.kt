/*
 * Lists tags through the held API and passes that result to the collector through emitToFlow
 * without converting it.
 */
package app.usecases

import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class SupportCategoriesSuspend(
    private val useCase: RemoteApiHolder
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>
    ) = useCase.api
        .listTags()
        .emitToFlow(flow)
}
