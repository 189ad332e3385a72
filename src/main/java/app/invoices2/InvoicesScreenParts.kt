package app.invoices2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.invoice2.InvoiceViewModel
import app.ui.ListEntry
import app.ui.StatusContent
import app.ui.bars.TopBar
import app.ui.pluralString
import com.norvirio.android.R
import navigation.BackButton

/** The invoices list's bar: its title counts the invoices loaded, and its back button calls [InvoicesCallbacks.onBack]. */
@Composable
fun invoicesHeader(invoiceItems: List<InvoiceViewModel>, listener: InvoicesCallbacks) {
    TopBar(
        modifier = Modifier.fillMaxWidth(),
        title = pluralString(R.plurals.generic_invoice, invoiceItems.size),
        centerTitle = true,
        navigationIcon = { BackButton(onClick = OnBackReference(listener)) },
    )
}

/** The list under the bar: the column headers, a row per invoice, and a spinner that asks for the next page while there may be one. */
@Composable
fun invoicesScaffoldContent(
    lazyListState: LazyListState,
    uiState: ListEntry,
    invoiceItems: List<InvoiceViewModel>,
    canLoadMore: Boolean,
    listener: InvoicesCallbacks,
) {
    StatusContent(modifier = Modifier.fillMaxSize(), status = uiState) {
        LazyColumn(state = lazyListState) {
            item { InvoicesScreen.invoiceSections() }
            itemsIndexed(invoiceItems) { position, invoice ->
                InvoicesScreen.invoiceRow(invoice) { listener.onInvoiceClick(position) }
            }
            if (canLoadMore) item {
                ItemComposables.itemContent(this)
                LaunchedEffect(invoiceItems.size) { listener.onLoadMore() }
            }
        }
    }
}
