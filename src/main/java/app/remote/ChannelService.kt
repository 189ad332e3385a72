/*
 * Declares suspending community calls that read feedback lists and check-ins awaiting evaluation,
 * and that send comments, ratings, check-ins and reports. Most calls pair either a typed request
 * object or a Long with the access token. The send calls return typed community models rather than
 * Unit, so callers get data back on success.
 */
package app.remote

import app.community.CheckinRequest
import app.community.CommentRequest
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityModel
import app.community.CommunityReportModel
import app.community.EditCheckinRequest
import app.community.RatingModel
import app.community.RatingRequest
import app.community.SuccessCheckinModel
import app.model.SortOrder
import app.result.ApiResult
import app.search.SearchOptions
import report.ReportRequest

/**
 * Every call wraps its outcome in ApiResult with a Throwable error side; the token may be null.
 */
interface ChannelService {
    /**
     * Only this call takes SearchOptions. Because sortOrder is nullable, callers may omit an
     * ordering.
     */
    suspend fun getFeedbacks(accessToken: String?, query: Long, sortOrder: SortOrder?, options: SearchOptions): ApiResult<Throwable, List<CommunityModel>>
    /**
     * Takes an EditCheckinRequest and returns Unit inside ApiResult, so a success carries no data
     * beyond the fact that it succeeded.
     */
    suspend fun deleteChannel(request: EditCheckinRequest, accessToken: String?): ApiResult<Throwable, Unit>
    /**
     * Answers with a Boolean inside ApiResult. A false value is a successful answer, which is
     * distinct from the Throwable error side.
     */
    suspend fun checkCanRate(id: Long, userId: Long, accessToken: String?): ApiResult<Throwable, Boolean>
    suspend fun createComment(request: CommentRequest, accessToken: String?): ApiResult<Throwable, CommunityCommentModel>
    suspend fun createRating(request: RatingRequest, accessToken: String?): ApiResult<Throwable, RatingModel>
    suspend fun createCheckin(request: CheckinRequest, accessToken: String?): ApiResult<Throwable, CommunityBaseModel>
    suspend fun createReport(request: ReportRequest, accessToken: String?): ApiResult<Throwable, CommunityReportModel>
    /**
     * Takes a bare Long and the token, and returns a list of SuccessCheckinModel.
     */
    suspend fun getCheckinsToBeEvaluated(query: Long, accessToken: String?): ApiResult<Throwable, List<SuccessCheckinModel>>
    /**
     * Takes a bare Long rather than a request object and returns the resulting CommunityModel.
     */
    suspend fun unsubscribe(request: Long, accessToken: String?): ApiResult<Throwable, CommunityModel>
}
