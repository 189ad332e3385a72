package app.refund

import androidx.compose.runtime.Composable
import app.dialogs.DialogState
import app.dialogs.HelpCenterViewModel
import app.drawing.mapState
import refund.RefundModel
import app.refund.model.RefundStateModel
import app.session.PendingStateHolder
import app.util.helpers.toRefundModel
import kotlinx.coroutines.flow.MutableStateFlow
import refund2.GetRefundStateDeps
import app.pool.base.PoolStateSource

/**
 * State comes from the shared pending holder, not from refundUseCase, which is held here but never
 * called in this class.
 */
class RefundViewModel constructor(
    private val refundUseCase: GetRefundStateDeps
) : HelpCenterViewModel(), DialogState, PoolStateSource {

    /**
     * Mapping runs in the view model's coroutineScope, so the derived state lives only as long as
     * this view model.
     */
    private val refundStateSource = PendingStateHolder.holder
        .mapState(coroutineScope, mapper = RefundStateMapper)

    /**
     * A fresh flow that is always true on each call: the dialog is always visible and callers
     * cannot hide it through this flow.
     */
    override fun getVisibleFlow(): MutableStateFlow<Boolean> {
        return MutableStateFlow(true)
    }

    override fun observeState() = refundStateSource

    override fun isAnimationEnabled(): Boolean {
        return false
    }

    @Composable
    override fun getBackgroundColor(): Long {
        return DialogState.Defaults.getPrimaryColor()
    }

    /**
     * Requires a non-null pending state; a null model throws instead of showing an empty screen,
     * so RefundStateUpdater must run first.
     */
    object RefundStateMapper : (RefundStateModel?) -> RefundModel {
        override fun invoke(model: RefundStateModel?): RefundModel {
            if (model == null) {
                throw NullPointerException("RefundState should not be null in RefundActivity")
            }
            return model.toRefundModel()
        }
    }
}
