/*
 * Holds the invoice and its load state as writable flows, the action state as a read-only flow,
 * and an overdue flag.
 */
package app.invoice

import app.model.InvoiceModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface InvoiceViewModel {
    val invoice: MutableStateFlow<InvoiceModel?>
    val loadState: MutableStateFlow<LoadState>
    val actionState: StateFlow<ListEntry>
    val isPaymentOverdue: Boolean
}
