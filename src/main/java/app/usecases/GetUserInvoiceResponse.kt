/*
 * Wraps an invoice model as a use-case response, printed as GetUserInvoiceUCResponse.
 */
package app.usecases

import app.model.InvoiceModel

internal data class GetUserInvoiceResponse(
    override val content: InvoiceModel
) : UseCaseResponse {

    override fun toString(): String = "GetUserInvoiceUCResponse(content=$content)"
}
