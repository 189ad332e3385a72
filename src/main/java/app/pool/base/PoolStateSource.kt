/*
 * Contract for exposing the current refund model as an observable state flow.
 */
package app.pool.base

import kotlinx.coroutines.flow.StateFlow
import refund.RefundModel

interface PoolStateSource {
    fun observeState(): StateFlow<RefundModel>
}
