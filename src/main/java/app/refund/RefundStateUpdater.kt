/*
 * Writes each loaded refund state into the shared pending holder, replacing its previous value.
 */
package app.refund

import app.refund.model.RefundStateModel
import app.session.PendingStateHolder

object RefundStateUpdater : (RefundStateModel) -> Unit {
    override fun invoke(it: RefundStateModel) {
        PendingStateHolder.holder.value = it
    }
}
