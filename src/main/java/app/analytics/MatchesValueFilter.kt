package app.analytics

import app.model.InvoiceModel

class MatchesValueFilter(private val value: String): (InvoiceModel) -> Boolean {

    override fun invoke(invoice: InvoiceModel): Boolean {
        // Only an exact match of the invoice id passes.
        return invoice.id.toString() == value
    }
}
