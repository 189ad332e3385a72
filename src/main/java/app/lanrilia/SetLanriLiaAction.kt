/*
 * Stores each received refund state as PendingStateHolder's current value, replacing the previous
 * one.
 */
package app.lanrilia

import app.refund.model.RefundStateModel
import app.session.PendingStateHolder

internal object SetLanriLiaAction : (RefundStateModel) -> Unit {

    override fun invoke(state: RefundStateModel) {
        PendingStateHolder.holder.value = state
    }
}
