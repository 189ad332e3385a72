/*
 * Suspending contract for reading help-center categories and their articles, and for submitting a
 * user's contact request.
 */
package app.helpcenter

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.helpCenter.entities.HelpArticleEntity
import com.lorravo.multiplatform.api.apis.helpCenter.entities.HelpCategoryEntity
import com.lorravo.multiplatform.api.apis.helpCenter.requests.ContactRequest

interface HelpCenterApi2 {

    /**
     * Each result pairs a Throwable error side with the success value, so callers must check which
     * side they got.
     */
    suspend fun getCategories(): ApiResult<Throwable, List<HelpCategoryEntity>>

    suspend fun getArticles(categoryId: Long): ApiResult<Throwable, List<HelpArticleEntity>>

    /**
     * Success carries Unit, so only the outcome matters.
     */
    suspend fun sendContactRequest(
        userId: Long,
        contactRequest: ContactRequest
    ): ApiResult<Throwable, Unit>
}
