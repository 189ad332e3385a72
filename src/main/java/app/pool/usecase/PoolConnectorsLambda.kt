/*
 * Requests a pool's download items with the token's raw value, then passes that result to
 * emitToFlow, which writes to the given collector.
 */
package app.pool.usecase

import app.model.ChargerModel
import app.model.TokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

suspend fun PoolConnectorsLambda(
    collector: FlowCollector<List<ChargerModel>>,
    repository: GetPoolConnectorsUC,
    poolId: Long,
    params: TokenModel
) {
    val result = repository.api.listDownloadItems(poolId, params.token.value)
    emitToFlow(result, collector)
}
