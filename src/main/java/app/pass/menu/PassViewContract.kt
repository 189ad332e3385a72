/*
 * Lists what the pass menu screen reads from its view model, mostly as read-only StateFlows.
 * getPassStateFlow and isCartEmpty return MutableStateFlow, so screens may write them.
 */
package app.pass.menu

import app.charge.ChargeRecord
import app.header3.PopUpState
import app.model.InvoiceModel
import app.model.TeslaLinkState
import app.model.UserPassModel
import app.pass.base.PageState
import app.pass.base.PassDisplayStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the pass menu screen reads from its view model. */
interface PassViewContract {
    fun getRenewalState(): StateFlow<TeslaLinkState>
    fun getDaysLeft(): StateFlow<Int?>
    fun getLoading(): StateFlow<Boolean>
    fun getRefundState(): StateFlow<Any?>
    /**
     * A plain Boolean, not a flow: it is read once per call and does not update the screen when it
     * changes.
     */
    fun isPassActive(): Boolean
    fun getLostReportState(): StateFlow<PassViewState?>
    fun getPasses(): StateFlow<List<ChargeRecord>>
    /**
     * Writable: JsonFactory replaces the pass with a copy that holds a refreshed balance.
     */
    fun getPassStateFlow(): MutableStateFlow<UserPassModel?>
    fun getPassName(): StateFlow<String?>
    fun getChargesBanner(): StateFlow<PassViewState?>
    fun getHistoryItems(): StateFlow<List<Pair<String, String>>>
    /**
     * Writable: PassFragment sets it to true while the abandoned cart is being emptied and back to
     * false afterwards, on failure too.
     */
    fun isCartEmpty(): MutableStateFlow<Boolean>
    fun getInvoiceDelay(): StateFlow<Int?>
    fun getPaymentMethod(): StateFlow<InvoiceModel?>
    fun getUiState(): StateFlow<PageState?>
    fun getTooltipState(): PopUpState
    fun getBannerFlow(): StateFlow<PassDisplayStatus?>
    fun getSupportState(): StateFlow<PassViewState?>
    fun getErrorMessage(): StateFlow<String?>
    fun onViewReady()
}
