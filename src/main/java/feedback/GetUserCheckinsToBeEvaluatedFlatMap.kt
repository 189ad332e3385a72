/*
 * Binds a use case; each collect call runs GetUserCheckinsToBeEvaluatedFetch in a new cold flow
 * with the given token and emits its lists to the caller's collector.
 */
package feedback

import app.model.AuthenticatedTokenModel
import app.community.CommunityModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class GetUserCheckinsToBeEvaluatedFlatMap(
    private val useCase: GetUserCheckinsToBeEvaluatedUC,
) {
    suspend fun collect(collector: FlowCollector<List<CommunityModel>>, token: AuthenticatedTokenModel) {
        val flow = flow {
            GetUserCheckinsToBeEvaluatedFetch(this, useCase, token)
        }
        collector.emitAll(flow)
    }
}
