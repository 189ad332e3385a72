/*
 * Declares invoice reads. A single invoice comes back as an ApiResult, while a page of invoices
 * comes back as a Kotlin Result.
 */
package app.remote

import app.model.InvoiceModel
import app.result.ApiResult

interface ShowService {
    suspend fun getInvoice(invoiceId: String, token: String): ApiResult<Throwable, InvoiceModel>
    /**
     * The page number is a Long here, not an Int.
     */
    suspend fun getInvoices(user: Long, pageNum: Long, token: String): Result<List<InvoiceModel>>
}
