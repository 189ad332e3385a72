package app.remote

import app.model.InvoiceModel
import app.result.ApiResult

/**
 * A single show comes back as an ApiResult, while the list comes back as a standard Result.
 */
interface ShowService {
    suspend fun getShow(slug: String, userId: String): ApiResult<Throwable, InvoiceModel>
    suspend fun listShows(page: Long, perPage: Long, fields: String): Result<List<InvoiceModel>>
}
