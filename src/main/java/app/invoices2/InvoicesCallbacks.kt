package app.invoices2

/** The invoices list's actions: back, a row tapped (its position), the next page asked for. */
interface InvoicesCallbacks {
    fun onBack()
    fun onInvoiceClick(position: Int)
    fun onLoadMore()
}
