/*
 * Declares the community feedbacks calls. Each one suspends, takes a nullable access token and
 * returns an ApiResult whose failure side is a Throwable. FeedbacksApiClient implements it over
 * HTTP.
 */
package feedbacks

import app.expiry.FeedbackType
import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.CheckinEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.CommentEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbackEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbacksResponseEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.RatingAvailabilityEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.RatingEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.ReportEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.CheckinCreateRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.CheckinEditRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.CommentCreateRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.RatingCreateRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.ReportCreateRequest

/** The community feedbacks service: checkins, reports, comments and ratings of the pools. */
interface CommunityFeedbacksApi {
    /**
     * Asks whether userId may rate poolId.
     */
    suspend fun checkCanRate(poolId: Long, userId: Long, accessToken: String?): ApiResult<Throwable, RatingAvailabilityEntity>
    /**
     * The checkins userId still has to evaluate.
     */
    suspend fun getCheckinsToBeEvaluated(userId: Long, accessToken: String?): ApiResult<Throwable, FeedbacksResponseEntity>
    /**
     * A single feedback by id.
     */
    suspend fun getFeedback(id: Long, accessToken: String?): ApiResult<Throwable, FeedbackEntity>
    /**
     * One page of poolId's feedbacks, limit items starting at offset, optionally narrowed to one
     * FeedbackType; for example, limit 20 and offset 40 give the third page of 20.
     */
    suspend fun getFeedbacks(poolId: Long, limit: Int, offset: Int, type: FeedbackType?, accessToken: String?): ApiResult<Throwable, FeedbacksResponseEntity>
    /**
     * Each create call sends its request body and returns the created entity.
     */
    suspend fun createRating(request: RatingCreateRequest, accessToken: String?): ApiResult<Throwable, RatingEntity>
    suspend fun createReport(request: ReportCreateRequest, accessToken: String?): ApiResult<Throwable, ReportEntity>
    suspend fun createCheckin(request: CheckinCreateRequest, accessToken: String?): ApiResult<Throwable, CheckinEntity>
    suspend fun createComment(request: CommentCreateRequest, accessToken: String?): ApiResult<Throwable, CommentEntity>
    /**
     * Changes checkin id; success carries no value.
     */
    suspend fun editCheckin(id: Long, request: CheckinEditRequest, accessToken: String?): ApiResult<Throwable, Unit>
}
