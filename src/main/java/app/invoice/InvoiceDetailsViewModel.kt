/*
 * Holds one invoice for the details screen as state flows: the passed model shows at once, and
 * onViewReady fetches it again by id, replacing it only on success, while actionState shows
 * loading for the fetch's duration.
 */
package app.invoice

import app.dialogs.DialogComposeView
import app.model.InvoiceModel
import app.model.InvoiceState
import app.result.ApiResult
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.usecases.OtherServiceWithDispatcher
import app.usecases.UserInvoiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** One invoice: shown at once from [model], then reloaded by [id] with the user's token. */
class InvoiceDetailsViewModel(
    private val useCase: UserInvoiceUseCase,
    private val session: OtherServiceWithDispatcher,
    model: InvoiceModel,
    private val id: String,
) : DialogComposeView(), InvoiceViewModel {
    override val invoice = MutableStateFlow<InvoiceModel?>(model)
    override val loadState = MutableStateFlow(LoadState.Loading)
    override val actionState = MutableStateFlow<ListEntry>(ComposeStatusSuccess)
    /**
     * A null invoice or state counts as not overdue; only LATE and OVERDUE do.
     */
    override val isPaymentOverdue: Boolean
        get() = invoice.value?.state.let { it == InvoiceState.LATE || it == InvoiceState.OVERDUE }

    override fun onViewReady() {
        coroutineScope.launch {
            actionState.value = ComposeStatusViewLoading
            // Waits for the first value of that flow and passes its token to getInvoice.
            val token = session.dispatcher.observeVehicles().first()
            when (val result = useCase.api.getInvoice(id, token.token.value)) {
                is ApiResult.Success -> { invoice.value = result.value; loadState.value = LoadState.Success }
                is ApiResult.Failure -> loadState.value = LoadState.Error
            }
            // Reached after either result, so the loading status ends unless the call throws.
            actionState.value = ComposeStatusSuccess
        }
    }
}
