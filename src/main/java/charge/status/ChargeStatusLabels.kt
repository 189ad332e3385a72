package charge.status

import app.charge.RefundStatus
import app.core2.AppGlobals
import app.drawing.toAnnotatedText
import app.ui.components3.ChipViewModel
import app.ui.components3.InfoChipViewModel
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.PositiveChipViewModel
import com.norvirio.android.R

/** The refund row of a home charge: its label and the chip of its refund status. */
object ChargeStatusLabels {
    fun chargeStatusLabel(status: RefundStatus): Pair<String, ChipViewModel> {
        fun text(res: Int) = AppGlobals.getApplication().getString(res)
        val chip = when (status) {
            RefundStatus.ALLOWED, RefundStatus.REFUNDABLE -> InfoChipViewModel(text = text(R.string.invoice_state_awaiting).toAnnotatedText())
            RefundStatus.BILLED -> InfoChipViewModel(text = text(R.string.invoice_state_processing_refund).toAnnotatedText())
            RefundStatus.REFUNDED -> PositiveChipViewModel(text = text(R.string.invoice_state_refunded).toAnnotatedText())
            RefundStatus.BLOCKED -> NegativeChipViewModel(text = text(R.string.suspicious_domestic_charges_reimbursement_suspended).toAnnotatedText())
        }
        return text(R.string.refund_home_charges_title) to chip
    }
}
