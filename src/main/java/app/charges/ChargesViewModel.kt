/*
 * State the charges screen observes; null in either flow hides that row.
 */
package app.charges

import app.ui.components3.ChipItemModel
import kotlinx.coroutines.flow.StateFlow
import refund.RefundToggleModel

interface ChargesViewModel {
    val refundState: StateFlow<RefundToggleModel?>
    val chargesBanner: StateFlow<ChipItemModel?>
}
