package charge.status

import app.charge.RefundStatus
import app.chip.toChipViewModel
import app.core2.AppGlobals
import app.ui.components3.ChipSize
import app.ui.components3.ChipViewModel
import com.norvirio.android.R

/** The refund row of a home charge: its label and the chip of its refund status. */
object ChargeStatusLabels {
    fun chargeStatusLabel(status: RefundStatus): Pair<String, ChipViewModel> =
        AppGlobals.getApplication().getString(R.string.refund_home_charges_title) to status.toChipViewModel(ChipSize.NORMAL)
}
