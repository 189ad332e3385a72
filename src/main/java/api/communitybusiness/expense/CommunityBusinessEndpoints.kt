/*
 * Declares the suspend operations for the community business expense area: reading a page of
 * expense reports, the refund state and the charge boxes, and updating the refund bank account.
 * Each call takes the user id and a token, and each wraps its outcome in an ApiResult whose error
 * side is a Throwable.
 */
package api.communitybusiness.expense

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.community_business.entities.LanriLiaEntity
import com.lorravo.multiplatform.api.apis.community_business.entities.ExpenseReportsEntity
import com.lorravo.multiplatform.api.apis.community_business.entities.RefundStateEntity
import com.lorravo.multiplatform.api.apis.community_business.requests.UpdateRefundBankAccountRequest
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity

interface CommunityBusinessEndpoints {

    suspend fun getExpenseReports(
        offset: Int,
        limit: Int,
        userId: Long,
        token: String
    ): ApiResult<Throwable, ExpenseReportsEntity>

    /**
     * Failures come back in ApiResult with a Throwable on the error side.
     */
    suspend fun getRefundState(
        userId: Long,
        token: String
    ): ApiResult<Throwable, RefundStateEntity>

    /**
     * On success the result carries only Unit, so callers learn whether the update went through
     * but get no data back.
     */
    suspend fun updateRefundBankAccount(
        userId: Long,
        token: String,
        request: UpdateRefundBankAccountRequest
    ): ApiResult<Throwable, Unit>

    suspend fun getChargeBoxes(
        userId: Long,
        token: String
    ): ApiResult<Throwable, PaginatedContentEntity<LanriLiaEntity>>
}
