/*
 * Exposes refund screen state derived from the shared pending-state holder: each value in that
 * holder is mapped to a RefundModel in a flow the screen observes. A refresh runs the use case. On
 * success, RefundStateUpdater writes the result into the same holder, which in turn feeds the
 * mapped flow. Errors go to RefundErrorHandler, which does nothing with them.
 */
package app.refund

import app.dialogs.DialogState
import app.dialogs.HelpCenterViewModel
import app.drawing.mapState
import refund.RefundModel
import app.refund.model.RefundStateModel
import app.session.PendingStateHolder
import app.util.helpers.toRefundModel
import app.usecases.collectResult
import kotlinx.coroutines.flow.MutableStateFlow
import refund2.GetRefundStateUC
import app.pool.base.PoolStateSource

class RefundViewModel constructor(
    private val refundUseCase: GetRefundStateUC
) : HelpCenterViewModel(), DialogState, PoolStateSource {

    /**
     * Mapping runs in this view model's coroutine scope and uses RefundStateMapper for every
     * holder value.
     */
    private val refundStateSource = PendingStateHolder.holder
        .mapState(coroutineScope, RefundStateMapper)

    /**
     * Reports visible unconditionally; each read builds a new flow holding true.
     */
    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)

    override fun observeState() = refundStateSource

    override val isAnimationEnabled: Boolean
        get() = false

    /** Loads the refund state again into the shared holder; failures leave it as it was. */
    fun refreshRefundState() {
        refundUseCase().collectResult(coroutineScope, RefundErrorHandler, RefundStateUpdater)
    }

    object RefundStateMapper : (Any?) -> RefundModel {
        override fun invoke(state: Any?): RefundModel {
            // A failed as? cast yields null both for a null holder and for a value of another
            // type, so either case reaches the throw. The holder must contain a RefundStateModel
            // whenever this mapper runs.
            val model = state as? RefundStateModel
            if (model == null) {
                throw NullPointerException("RefundState should not be null in RefundActivity")
            }
            return model.toRefundModel()
        }
    }
}
