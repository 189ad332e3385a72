package app.analytics

import app.model.InvoiceModel

class MatchesValueFilter(private val value: String): (InvoiceModel) -> Boolean {

    override fun invoke(invoice: InvoiceModel): Boolean {
        // Only an exact, case-sensitive match of the invoice number passes.
        return invoice.invoiceNumber == value
    }
}
