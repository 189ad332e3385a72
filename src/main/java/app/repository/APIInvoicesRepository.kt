/*
 * Turns invoice responses from the community API into the app's invoice models, and runs each
 * request on the IO dispatcher. Both methods pass failures through unchanged and convert each
 * successful DTO with InvoiceMapper. Single-invoice lookups return ApiResult, while page lookups
 * return Kotlin Result.
 */
package app.repository

import app.mapping.InvoiceMapper
import app.model.InvoiceModel
import app.remote.ShowService
import app.result.ApiResult
import community.requests.CommunityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class APIInvoicesRepository(private val api: CommunityApiService) : ShowService {
    override suspend fun getInvoice(invoiceId: String, token: String): ApiResult<Throwable, InvoiceModel> = withContext(Dispatchers.IO) {
        // The failure is re-wrapped only so its success type changes from the DTO to InvoiceModel;
        // the error object itself is kept.
        when (val result = api.getInvoice(invoiceId, token)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(InvoiceMapper.toInvoice(result.value))
        }
    }

    /**
     * Every invoice on the page is mapped in order, so an empty page gives a successful empty
     * list.
     */
    override suspend fun getInvoices(user: Long, pageNum: Long, token: String): Result<List<InvoiceModel>> = withContext(Dispatchers.IO) {
        api.getInvoices(user, pageNum, token).fold(
            onSuccess = {
                Result.success(it.invoices.map { dto ->
                    InvoiceMapper.toInvoice(dto)
                })
            },
            onFailure = { Result.failure(it) }
        )
    }
}
