/*
 * Builds InvoiceArgs from the "invoiceKey" entry; getValue throws when that key is absent.
 */
package app.route

import app.route.InvoiceRoute.InvoiceArgs

@Suppress("UNCHECKED_CAST")
internal val invoiceArgsMapper: (Map<*, *>) -> InvoiceArgs = {
    InvoiceArgs(invoiceKey = (it as Map<String, *>).getValue("invoiceKey") as String)
}
