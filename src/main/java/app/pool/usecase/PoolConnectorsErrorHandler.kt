/*
 * Always throws whatever mapError returns, so its declared collector is never actually produced.
 */
package app.pool.usecase

import app.errors.mapError
import app.model.ChargerModel
import kotlinx.coroutines.flow.FlowCollector

internal fun PoolConnectorsErrorHandler(error: Throwable): FlowCollector<List<ChargerModel>> {
    throw mapError(error)
}
