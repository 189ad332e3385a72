/*
 * Re-emits into the receiving collector every model that repository.getPoolDetails yields for a
 * string pool id and token, and finishes when that flow ends.
 */
package app.pool.usecase

import app.model.PoolDetailsModel
import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<PoolDetailsModel>.PoolDetailsByIdFlatMapContinuation(
    repository: GetPoolDetailsUC,
    poolId: String,
    token: TokenModel
) {
    emitAll(flow { emitAll(repository.getPoolDetails(poolId, token)) })
}
