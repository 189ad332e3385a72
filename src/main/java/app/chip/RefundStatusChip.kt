/*
 * Turns each refund status into a chip with a label from the app's string resources. ALLOWED and
 * REFUNDABLE share the awaiting label, and BILLED shows processing. REFUNDED gets a positive chip,
 * and BLOCKED gets a negative chip saying the refund is suspended.
 */
package app.chip

import app.charge.RefundStatus
import app.core2.AppGlobals
import app.drawing.toAnnotatedText
import app.ui.components3.ChipSize
import app.ui.components3.ChipViewModel
import app.ui.components3.InfoChipViewModel
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.PositiveChipViewModel
import com.norvirio.android.R

/** The chip of a home or cable charge's refund status, at [size]: awaiting, processing, refunded or suspended. */
fun RefundStatus.toChipViewModel(size: ChipSize): ChipViewModel {
    // Strings are read from the application context, so labels follow the app's resources at the
    // time of the call.
    fun text(res: Int) = AppGlobals.getApplication().getString(res).toAnnotatedText()
    // The when covers all five statuses, so a new status will not compile until it is mapped here.
    return when (this) {
        RefundStatus.ALLOWED, RefundStatus.REFUNDABLE -> InfoChipViewModel(text = text(R.string.invoice_state_awaiting), size = size)
        RefundStatus.BILLED -> InfoChipViewModel(text = text(R.string.invoice_state_processing_refund), size = size)
        RefundStatus.REFUNDED -> PositiveChipViewModel(text = text(R.string.invoice_state_refunded), size = size)
        RefundStatus.BLOCKED -> NegativeChipViewModel(text = text(R.string.suspicious_domestic_charges_reimbursement_suspended), size = size)
    }
}
