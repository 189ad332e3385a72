package app.usecases

import app.model.InvoiceModel

/**
 * Response model for "Get user's invoices" use case.
 *
 * @property content list containing invoices from user.
 */
data class GetUserInvoicesUCResponse(override val content: List<InvoiceModel>) : UseCaseResponse
