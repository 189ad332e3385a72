package app.invoices2

import app.invoice2.InvoiceViewModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

/** What the invoices list shows: its status, its rows, and whether a next page may follow. */
interface InvoicesState {
    val uiState: StateFlow<ListEntry>
    val invoiceItems: StateFlow<List<InvoiceViewModel>>
    val canLoadMore: StateFlow<Boolean>
}
