/*
 * Maps an authenticated token to a cold flow that emits that user's live charges.
 */
package telrefen

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LiveChargesFlatMap(
    private val useCase: GetUserLiveRemoteChargesUC
) {
    fun invoke(authenticatedTokenModel: AuthenticatedTokenModel): Flow<Result<GetUserLiveRemoteChargesUCResponse>> {
        // The fetch runs only on collection, once per token.
        return flow {
            LiveChargesCollector(
                useCase,
                authenticatedTokenModel
            ).invoke(this)
        }
    }
}
