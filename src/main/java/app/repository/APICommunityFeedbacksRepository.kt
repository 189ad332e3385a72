/*
 * Connects the community feedback endpoints of CommunityFeedbacksApi to the ChannelService
 * interface. Most write methods copy fields from an app-side request into the matching API request
 * class and call the api with the caller's access token. A successful response then becomes an app
 * model through the mapping functions, and a failure's error is passed on unchanged. Read methods
 * map the returned feedback entities with mapFeedback. The injected api is the only state, so the
 * methods can be called in any order.
 */
package app.repository

import feedbacks.CommunityFeedbacksApi
import app.community.CheckinRequest
import app.community.CommentRequest
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityModel
import app.community.CommunityReportModel
import app.community.EditCheckinRequest
import app.community.RatingModel
import app.community.RatingRequest
import report.ReportRequest
import app.community.SuccessCheckinModel
import app.expiry.FeedbackType
import app.feedback.mapping.mapCheckin
import app.feedback.mapping.mapComment
import app.feedback.mapping.mapFeedback
import app.feedback.mapping.mapReport
import app.feedback.mapping.RatingMapper
import app.model.SortOrder
import app.remote.ChannelService
import app.result.ApiResult
import app.result.map
import app.util.helpers.DateFormatter
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.CheckinCreateRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.CheckinEditRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.CommentCreateRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.CommunityRatingRequest as ApiCommunityRatingRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.RatingCreateRequest
import com.lorravo.multiplatform.api.apis.community_feedbacks.requests.ReportCreateRequest
import app.search.SearchOptions
import korlibs.time.DateTimeSpan

/**
 * API-based community feedbacks repository implementation.
 */
class APICommunityFeedbacksRepository(
    private val api: CommunityFeedbacksApi,
) : ChannelService {

    /**
     * Only the available flag of the API response reaches the caller. Any other fields of the
     * response are dropped.
     */
    override suspend fun checkCanRate(
        id: Long, userId: Long, accessToken: String?
    ): ApiResult<Throwable, Boolean> =
        when (val response = api.checkCanRate(id, userId, accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(response.error)
            is ApiResult.Success -> ApiResult.Success(response.value.available)
        }

    /**
     * Every returned feedback goes through mapFeedback, but only the results that are
     * SuccessCheckinModel are kept. Other kinds are silently dropped, so the list can be empty
     * even when the API returned feedbacks.
     */
    override suspend fun getCheckinsToBeEvaluated(
        query: Long, accessToken: String?
    ) = api.getCheckinsToBeEvaluated(query, accessToken).map { response ->
        response.feedbacks.map { mapFeedback(it) }.filterIsInstance<SuccessCheckinModel>()
    }

    /**
     * Fetches the single feedback whose id is the given value through getFeedback and maps it with
     * mapFeedback.
     */
    override suspend fun unsubscribe(
        request: Long,
        accessToken: String?
    ): ApiResult<Throwable, CommunityModel> = when (val response = api.getFeedback(request, accessToken)) {
        is ApiResult.Failure -> ApiResult.Failure(response.error)
        is ApiResult.Success -> ApiResult.Success(mapFeedback(response.value))
    }

    override suspend fun createRating(
        request: RatingRequest,
        accessToken: String?
    ): ApiResult<Throwable, RatingModel> {
        // The local val shadows the parameter only after its declaration, so the initializer still
        // reads the app-side request. Field names differ between the two types: priceRate is sent
        // as reliabilityRate and locationRate as rateExpirationDate.
        val request = RatingCreateRequest(
            feedbackId = request.feedbackId,
            totalRate = request.rating.globalRate,
            anonymous = request.isAnonymous,
            materialRate = request.rating.materialRate,
            reliabilityRate = request.rating.priceRate,
            rateExpirationDate = request.rating.locationRate,
            securityRate = request.rating.securityRate,
            comment = request.rating.comment
        )
        // From here on, request is the API request, and a success is converted by
        // RatingMapper.mapRating.
        return when (val response = api.createRating(request, accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(response.error)
            is ApiResult.Success -> ApiResult.Success(RatingMapper.mapRating(response.value))
        }
    }

    override suspend fun createReport(
        request: ReportRequest,
        accessToken: String?
    ): ApiResult<Throwable, CommunityReportModel> {
        // The incident date is formatted with DateFormatter.API_PATTERN before sending, and reason
        // is sent as its value. When the report has no rating, rating is null.
        val request = ReportCreateRequest(
            poolId = request.poolId,
            userId = request.userId,
            anonymous = request.isAnonymous,
            stationUnavailableStartDate = DateFormatter.format(
                request.incidentDate,
                DateFormatter.API_PATTERN
            ),
            reason = request.reason.value,
            operatorContacted = request.isOperatorWarned,
            comment = request.comment,
            rating = request.rating?.let {
                // The arguments are positional, so their order must match the constructor of the
                // API rating request: global, material, price, location, security, then comment.
                ApiCommunityRatingRequest(
                    it.globalRate,
                    it.materialRate,
                    it.priceRate,
                    it.locationRate,
                    it.securityRate,
                    it.comment
                )
            }
        )
        return when (val response = api.createReport(request, accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(response.error)
            is ApiResult.Success -> ApiResult.Success(mapReport(response.value))
        }
    }

    override suspend fun createCheckin(
        request: CheckinRequest,
        accessToken: String?
    ): ApiResult<Throwable, CommunityBaseModel> {
        // When the charge has no end date, the sixth DateTimeSpan argument (minutes in korlibs) is
        // added to the start. A charge starting at 10:00 with no end is therefore sent with 10:01.
        // Without a connector, typeId and socketMaxPower are both null.
        val request = CheckinCreateRequest(
            userId = request.userId,
            poolId = request.poolId,
            anonymous = request.isAnonymous,
            date = DateFormatter.format(request.charge.startDate, DateFormatter.API_PATTERN),
            // Without an end date, the start date plus a fixed span is sent
            stationAvailableStartDate = DateFormatter.format(
                request.charge.endDate ?: (korlibs.time.DateTime(request.charge.startDate) + DateTimeSpan(0, 0, 0, 0, 0, 1)),
                DateFormatter.API_PATTERN
            ),
            vehicleVersionId = request.vehicleVersionId,
            typeId = request.connector?.type?.id,
            socketMaxPower = request.connector?.maxPower,
            rating = request.rating?.let {
                // This uses the same positional order as the rating built for reports.
                ApiCommunityRatingRequest(
                    it.globalRate,
                    it.materialRate,
                    it.priceRate,
                    it.locationRate,
                    it.securityRate,
                    it.comment
                )
            },
        )
        // mapCheckin turns the created check-in into a CommunityBaseModel.
        return when (val response = api.createCheckin(request, accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(response.error)
            is ApiResult.Success -> ApiResult.Success(mapCheckin(response.value))
        }
    }

    override suspend fun createComment(
        request: CommentRequest,
        accessToken: String?
    ): ApiResult<Throwable, CommunityCommentModel> {
        // A comment carries only the user, pool, text and anonymity, with no rating or dates.
        val request = CommentCreateRequest(
            userId = request.userId,
            poolId = request.poolId,
            comment = request.comment,
            anonymous = request.isAnonymous,
        )
        return when (val response = api.createComment(request, accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(response.error)
            is ApiResult.Success -> ApiResult.Success(mapComment(response.value))
        }
    }

    /**
     * Builds an edit of an existing check-in. Only user, pool, anonymity, vehicle version and
     * connector fields are sent, while dates and rating are left out.
     */
    override suspend fun deleteChannel(
        request: EditCheckinRequest,
        accessToken: String?
    ): ApiResult<Throwable, Unit> {
        val editRequest = CheckinEditRequest(
            userId = request.userId,
            poolId = request.poolId,
            anonymous = request.isAnonymous,
            vehicleVersionId = request.vehicleVersionId,
            typeId = request.connector?.type?.id,
            socketMaxPower = request.connector?.maxPower,
        )
        // The id of the check-in to edit travels separately from the body. The api's Unit result
        // is returned as is, with no mapping.
        return api.editCheckin(
            id = request.id,
            request = editRequest,
            accessToken = accessToken
        )
    }

    /**
     * Paging comes from options.limit and options.offset, and sortOrder is translated into a
     * feedback type filter.
     */
    override suspend fun getFeedbacks(
        accessToken: String?,
        query: Long,
        sortOrder: SortOrder?,
        options: SearchOptions
    ): ApiResult<Throwable, List<CommunityModel>> = api.getFeedbacks(
        query,
        options.limit,
        options.offset,
        type = when (sortOrder) {
            // A null sortOrder sends a null type. Because this when is used as an expression it
            // must be exhaustive, so adding a SortOrder constant without a branch stops
            // compilation.
            null -> null
            SortOrder.CHECKIN -> FeedbackType.CHECKIN
            SortOrder.REPORT -> FeedbackType.REPORT
            SortOrder.COMMENT -> FeedbackType.COMMENT
        },
        accessToken = accessToken
    ).let { response ->
        when (response) {
            is ApiResult.Failure -> ApiResult.Failure(response.error)
            is ApiResult.Success -> ApiResult.Success(response.value.feedbacks.map { entity ->
                mapFeedback(entity)
            })
        }
    }
}
