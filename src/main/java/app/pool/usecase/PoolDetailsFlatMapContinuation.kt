/*
 * Streams each PoolDetailsModel from repository.getPoolDetails, looked up by numeric pool id and
 * token, into the receiving collector until that flow completes.
 */
package app.pool.usecase

import app.model.PoolDetailsModel
import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<PoolDetailsModel>.PoolDetailsFlatMapContinuation(
    repository: GetPoolDetailsUC,
    poolId: Long,
    token: TokenModel
) {
    emitAll(flow { emitAll(repository.getPoolDetails(poolId, token)) })
}
