package app.legacy

import api.network.JsonProvider
import app.bookmarks.QueryParams
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionRequestEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import app.payment.addPair
import errors.ErrorBodies
import errors.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import network.RequestMethod
import network.addQueryParam
import network.addQueryParams
import network.appendPath
import network.authorized
import network.execute
import app.result.ApiResult
import app.result.AuthFailure
import result.Logger
import app.result.errorMaybe
import app.result.successMaybe
import api.network.StatusCodes

/**
 * Both calls share one error path. Transport failures (anything but ResponseException) are
 * returned as they are. HTTP errors get converted to a Throwable, and nothing thrown during that
 * conversion escapes, because the outer catch wraps it in a failure result.
 */
class LegacyApiImpl : UserApi {

    /**
     * Get the number of feedback sent by given user for given [typesOfFeedback]
     *
     * @param typesOfFeedback Types of feedback to check
     * @param userId ID of the user to get feedbacks from
     * @param accessToken Access token
     * @return The number of feedback sent by given user for given types
     */
    override suspend fun getFeedbacksNumber(
        typesOfFeedback: List<String>,
        userId: Long,
        accessToken: String
    ): ApiResult<Throwable, Int> {
        val client = HttpClientHolder.client
        val request = GenericRequest(getApiHost(), RequestMethod.GET)
        request.appendPath("v2")
        // Together with the next path segment this forms
        // v2/users/{userId}/charging_pool_feedbacks.json. The segments are appended in order, so
        // the order of these calls matters.
        addPair(request, "users", userId, request)
        request.appendPath("charging_pool_feedbacks.json")
        // Every count is limited to feedbacks whose state is "2".
        request.addQueryParam(Pair("state", "2"))
        // Passing count=true asks for a number rather than a list, and the Int response type below
        // depends on that.
        QueryParams.add("count", "true", request)
        // The key "type[]" is repeated once for each type. An empty list adds no type filter at
        // all.
        request.addQueryParams(typesOfFeedback.map { Pair("type[]", it) })
        request.authorized(accessToken)
        val callResult: ApiResult<Throwable, ResponseEntity<Int>> = try {
            // The call runs on Dispatchers.IO. Any exception it throws is handled by the catch
            // below and is never propagated.
            successMaybe(withContext(Dispatchers.IO) { client.execute<ResponseEntity<Int>>(request) })
        } catch (throwable: Throwable) {
            Logger.logError(throwable)
            if (throwable !is ResponseException) {
                errorMaybe(throwable)
            } else {
                try {
                    val response = throwable.response
                    val error: Throwable = try {
                        // A 401 is thrown rather than returned so that it goes through the same
                        // catch as the other statuses. AuthFailure is an object, so it carries no
                        // decoded body.
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        }
                        // Only client-error statuses have their body decoded as the error. Every
                        // other status is rethrown as ServerResponseException, so it lands in the
                        // raw-JSON fallback below.
                        when (StatusCodes.isClientError(response.status)) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Fall back to decoding the error from the raw JSON body
                        val decoded = try {
                            // Decoding problems in this fallback are swallowed to null on purpose.
                            // A body that is not valid JSON, or whose JSON does not match, then
                            // ends up at ErrorMapper instead of escaping from here.
                            ErrorBodies.readJson(exception)?.let { jsonObject ->
                                JsonConfig.json.decodeFromJsonElement<Throwable>(jsonObject)
                            }
                        } catch (ignored: Exception) {
                            null
                        }
                        // The ErrorMapper result is thrown, not returned. The outer catch turns it
                        // into the failure, so errorMaybe(error) on the next step only receives
                        // errors that were decoded.
                        decoded ?: throw ErrorMapper.toThrowable(exception)
                    }
                    errorMaybe(error)
                } catch (failure: Throwable) {
                    errorMaybe(failure)
                }
            }
        }
        // This unwraps the envelope. A success yields body.response, and a failure keeps its
        // Throwable as it is.
        return when (callResult) {
            is ApiResult.Failure -> ApiResult.Failure(callResult.value)
            is ApiResult.Success -> ApiResult.Success(callResult.value.body.response)
        }
    }

    /**
     * Send an entity representing a new pool to the server to contribute to it's population
     *
     * @param contributionRequest the form to send
     * @param accessToken Access token
     * @return The ID of the pool added
     */
    override suspend fun sendPool(
        contributionRequest: ContributionRequestEntity,
        accessToken: String
    ): ApiResult<Throwable, IdEntity> {
        val client = HttpClientHolder.client
        val host = getApiHost()
        val method = RequestMethod.POST
        val request = GenericRequest(host, method)
        request.appendPath("v2")
        request.appendPath("charging_pools.json")
        request.authorized(accessToken)
        request.contentType = ContentType.JSON
        // typeInfo keeps the generic type, so the body is serialized as ContributionRequestEntity
        // and not as a runtime subclass.
        request.body = HttpBody.Typed(typeInfo<ContributionRequestEntity>(), contributionRequest)
        // The error handling here matches getFeedbacksNumber line for line.
        val callResult: ApiResult<Throwable, ResponseEntity<IdEntity>> = try {
            successMaybe(withContext(Dispatchers.IO) { client.execute<ResponseEntity<IdEntity>>(request) })
        } catch (throwable: Throwable) {
            Logger.logError(throwable)
            if (throwable !is ResponseException) {
                errorMaybe(throwable)
            } else {
                try {
                    val response = throwable.response
                    val error: Throwable = try {
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        }
                        when (StatusCodes.isClientError(response.status)) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Fall back to decoding the error from the raw JSON body
                        val decoded = try {
                            ErrorBodies.readJson(exception)?.let { jsonObject ->
                                JsonConfig.json.decodeFromJsonElement<Throwable>(jsonObject)
                            }
                        } catch (ignored: Exception) {
                            null
                        }
                        decoded ?: throw ErrorMapper.toThrowable(exception)
                    }
                    errorMaybe(error)
                } catch (failure: Throwable) {
                    errorMaybe(failure)
                }
            }
        }
        return when (callResult) {
            is ApiResult.Failure -> ApiResult.Failure(callResult.value)
            is ApiResult.Success -> ApiResult.Success(callResult.value.body.response)
        }
    }
}
