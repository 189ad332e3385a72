/*
 * Loads the user's invoices one page at a time. onViewReady starts the first load, and each later
 * loadMore runs the same steps: it reads the current session, asks the service for the page at the
 * counter, appends the result and advances the counter. The rows the screen shows are derived from
 * the raw invoices. canLoadMore decides whether the screen shows its spinner, and the spinner
 * calls loadMore again.
 */
package app.invoices2

import app.compose.image.ResourceIllustration
import app.dialogs.DialogComposeView
import app.extensions.stringOf
import app.model.InvoiceModel
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.StatusMessage
import app.usecases.OtherServiceWithDispatcher
import com.norvirio.android.R
import app.invoice2.InvoiceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The signed-in user's invoices, a page at a time; [loadMore] fetches the next page while the last one was not empty. */
class InvoicesViewModel(private val useCase: OtherServiceWithDispatcher) : DialogComposeView(), InvoicesState {
    override val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    val invoices = MutableStateFlow<List<InvoiceModel>>(emptyList())
    /**
     * The mapping starts eagerly in the view model's scope, so rows are ready before the screen
     * collects them; each change to invoices re-maps the whole list.
     */
    override val invoiceItems: StateFlow<List<InvoiceViewModel>> = invoices.map { page -> page.map { it.toInvoiceItem() } }.stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())
    override val canLoadMore = MutableStateFlow(false)
    private var page = 0L

    override fun onViewReady() = loadMore()

    fun loadMore() {
        coroutineScope.launch {
            val session = useCase.dispatcher.observeVehicles().first()
            useCase.service.getInvoices(session.userId, page, session.token.value).onSuccess {
                // The counter moves only on success, so a failed request leaves the same page
                // number for any later call; after pages 0 and 1 have loaded, the next request
                // asks for 2.
                page++
                invoices.value = invoices.value + it
                // An empty page ends paging: the spinner item leaves the list, and the list
                // triggers no further loadMore.
                canLoadMore.value = it.isNotEmpty()
                uiState.value = ComposeStatusSuccess
            }.onFailure {
                canLoadMore.value = false
                uiState.value = StatusMessage(text = ctx.stringOf(R.string.generic_error_title), image = ResourceIllustration(R.drawable.design_illustration_invoice_issue))
            }
        }
    }
}
