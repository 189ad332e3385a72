/*
 * Declares callbacks for refreshing, dismissing, and selecting an invoice.
 */
package app.account.ui

import app.model.InvoiceModel

interface ListListener {
    fun onRefresh()

    fun onDismiss()

    fun onItemClick(item: InvoiceModel)

}
