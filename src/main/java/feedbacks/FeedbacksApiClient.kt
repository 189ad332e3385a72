/*
 * Implements each community feedbacks call as one HTTP request on the shared Ktor client.
 * newRequest picks the host and adds the common parts, each method appends its own path and query,
 * and POST and PATCH calls attach a JSON body through json. requestMayBe sends the request and
 * wraps the outcome as an ApiResult. MultiplatformUtils.setup must run before any call, because
 * newRequest throws without its settings.
 */
package feedbacks

import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addLocale
import api.network.addPair
import api.network.addPathSegment
import api.network.addQuery
import api.network.requestMayBe
import api.network.HttpClientHolder.getClient as httpClient
import app.expiry.FeedbackType
import app.result.ApiResult
import app.result.Environment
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
import io.ktor.util.reflect.typeInfo
import multiplatform.MultiplatformUtils

/** CommunityFeedbacksApi over the shared Ktor client; every call returns an ApiResult. */
class FeedbacksApiClient : CommunityFeedbacksApi {

    /**
     * Starts every request; callers add their path after the v1 segment that it puts first.
     */
    private fun newRequest(method: HttpMethod, accessToken: String?): GenericRequest {
        // Settings are read on each call, so a request made before setup fails with
        // IllegalStateException while its arguments are built, before requestMayBe runs.
        val settings = MultiplatformUtils.settings
            ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        // The host depends only on whether the environment is DEV; every other environment gets
        // the second host.
        val host = if (settings.environment == Environment.DEV) "community-feedbacks.plugfinder.example" else "community-feedbacks.plugfinder-test.example"
        return GenericRequest(host, method).apply {
            addPathSegment("v1")
            // The token is passed even when it is null; what the header then holds is up to
            // addAuthorization.
            addAuthorization(accessToken)
            addLocale()
        }
    }

    /**
     * Reified so that typeInfo keeps the body's full static type for serialization; it returns the
     * same request so the call can be chained.
     */
    private inline fun <reified T : Any> GenericRequest.json(body: T) = apply {
        contentTypeSent = ContentType.JSON
        requestContent = HttpBody.TypedBody(typeInfo<T>(), body)
    }

    override suspend fun checkCanRate(poolId: Long, userId: Long, accessToken: String?): ApiResult<Throwable, RatingAvailabilityEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.GET, accessToken).apply {
            // The path becomes v1, then the pools pair, then rating-availability, with user_id
            // added as a query.
            addPair("pools", poolId)
            addPathSegment("rating-availability")
            addQuery("user_id" to userId.toString())
        })

    /**
     * Same shape as checkCanRate, but keyed by the user instead of the pool.
     */
    override suspend fun getCheckinsToBeEvaluated(userId: Long, accessToken: String?): ApiResult<Throwable, FeedbacksResponseEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.GET, accessToken).apply {
            addPair("users", userId)
            addPathSegment("checkins-to-be-evaluated")
        })

    /**
     * The feedbacks pair alone names the resource.
     */
    override suspend fun getFeedback(id: Long, accessToken: String?): ApiResult<Throwable, FeedbackEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.GET, accessToken).apply { addPair("feedbacks", id) })

    override suspend fun getFeedbacks(poolId: Long, limit: Int, offset: Int, type: FeedbackType?, accessToken: String?): ApiResult<Throwable, FeedbacksResponseEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.GET, accessToken).apply {
            addPair("pools", poolId)
            addPathSegment("feedbacks")
            addQuery("limit" to limit.toString())
            addQuery("offset" to offset.toString())
            // A null type leaves the filter out, so only limit and offset are sent; otherwise the
            // enum's name is the value.
            type?.let { addQuery("type" to it.name) }
        })

    /**
     * The path segment is added before json sets the body and the content type.
     */
    override suspend fun createRating(request: RatingCreateRequest, accessToken: String?): ApiResult<Throwable, RatingEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.POST, accessToken).apply { addPathSegment("ratings") }.json(request))

    override suspend fun createReport(request: ReportCreateRequest, accessToken: String?): ApiResult<Throwable, ReportEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.POST, accessToken).apply { addPathSegment("reports") }.json(request))

    override suspend fun createCheckin(request: CheckinCreateRequest, accessToken: String?): ApiResult<Throwable, CheckinEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.POST, accessToken).apply { addPathSegment("checkins") }.json(request))

    override suspend fun createComment(request: CommentCreateRequest, accessToken: String?): ApiResult<Throwable, CommentEntity> =
        requestMayBe(httpClient(), newRequest(HttpMethod.POST, accessToken).apply { addPathSegment("comments") }.json(request))

    /**
     * PATCH with the edit body; only success or failure matters, since the result value is Unit.
     */
    override suspend fun editCheckin(id: Long, request: CheckinEditRequest, accessToken: String?): ApiResult<Throwable, Unit> =
        requestMayBe(httpClient(), newRequest(HttpMethod.PATCH, accessToken).apply { addPair("checkins", id) }.json(request))
}
