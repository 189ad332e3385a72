/*
 * Forwards every charger list that PoolConnectorsLambda emits for the given pool and token into
 * the receiving collector, and finishes when that inner flow completes.
 */
package app.pool.usecase

import app.model.ChargerModel
import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<List<ChargerModel>>.PoolConnectorsFlatMapContinuation(
    repository: GetPoolConnectorsUC,
    poolId: Long,
    token: TokenModel
) {
    emitAll(flow { PoolConnectorsLambda(this, repository, poolId, token) })
}
