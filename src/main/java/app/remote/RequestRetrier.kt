package app.remote

import app.expensereport2.ExpenseReportsModel
import app.result.ApiResult

/**
 * One page of the user's expense reports.
 */
interface RequestRetrier {
    suspend fun retryRequest(page: Int, pageSize: Int, userId: Long, authToken: String): ApiResult<Throwable, ExpenseReportsModel>
}
