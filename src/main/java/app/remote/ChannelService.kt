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
 * Most calls wrap their outcome in ApiResult with a Throwable error side; getChannelItems uses the
 * standard Result, and markChannelAsRead returns untyped Any.
 */
interface ChannelService {
    suspend fun createChannel(query: String, id: Long, sortOrder: SortOrder, options: SearchOptions): ApiResult<Throwable, List<CommunityModel>>
    suspend fun deleteChannel(request: EditCheckinRequest, id: String): ApiResult<Throwable, Unit>
    /**
     * A false value inside a successful result is a real answer, which is different from a failed
     * request.
     */
    suspend fun isOwnChannel(id: Long, post: Long, token: String): ApiResult<Throwable, Boolean>
    suspend fun addFavorite(request: CommentRequest, post: String): ApiResult<Throwable, CommunityCommentModel>
    suspend fun removeFavorite(body: RatingRequest, post: String): ApiResult<Throwable, RatingModel>
    suspend fun reportChannel(request: CheckinRequest, id: String): ApiResult<Throwable, CommunityBaseModel>
    suspend fun searchChannels(request: ReportRequest, path: String): ApiResult<Throwable, CommunityReportModel>
    suspend fun getChannelItems(id: Long, name: String): Result<List<SuccessCheckinModel>>
    /**
     * The result is Any, so nothing about success can be read without a type check.
     */
    suspend fun markChannelAsRead(postId: Long, url: String): Any
}
