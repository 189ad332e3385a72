/*
 * Runs one charges fetch for the token it is given, inside a new cold flow, and forwards what it
 * emits to the caller's collector. ConnectedCableChargesSources runs this under flatMapLatest, so
 * a newer token cancels the fetch.
 */
package app.charge.user

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ConnectedCableChargesFlow(
    private val sources: ConnectedCableChargesSources,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, GetUserChargesUCResponse>>,
        token: AuthenticatedTokenModel,
    ) {
        collector.emitAll(flow { ConnectedCableChargesCollector(sources, token, offset, limit)(this) })
    }
}
