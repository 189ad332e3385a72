/*
 * Binds a use case and a checkin request; each collect call builds a cold flow that sends the
 * checkin with the given token.
 */
package feedback

import app.model.AuthenticatedTokenModel
import app.community.CheckinRequest
import app.community.CommunityModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class AddCheckinFlatMap(
    private val useCase: AddCheckinUC,
    private val checkin: CheckinRequest,
) {
    suspend fun collect(collector: FlowCollector<CommunityModel>, token: AuthenticatedTokenModel) {
        val flow = flow {
            AddCheckinFetch(this, useCase, checkin, token)
        }
        // Forwards everything the fetch emits into the caller's collector.
        collector.emitAll(flow)
    }
}
