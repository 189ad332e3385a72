package app.legacy

import api.network.StatusCodes
import io.ktor.http.HttpStatusCode
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpMethod
import api.network.appJson
import api.network.appendPath
import api.network.authorize
import api.network.execute
import api.network.httpClient
import app.errors.readErrorJson
import app.failures.toFailure
import app.paths.appendIdPath
import app.result.ApiResult
import app.result.AuthFailure
import app.result.failureOf
import app.result.recordError
import app.result.successOf
import com.lorravo.multiplatform.api.apis.legacy.requests.UserLocaleUpdateRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Both endpoints share the same error mapping, wrapped in ApiResult for one and in kotlin.Result
 * for the other.
 */
class LegacyApiImpl : UserApi {
    override suspend fun deletePhoto(
        groupId: Long,
        userId: Long,
        accessToken: String
    ): ApiResult<Throwable, Unit> {
        try {
            val client = httpClient()
            val request = GenericRequest(getApiHost(), HttpMethod.DELETE)
            request.appendPath("v2")
            appendIdPath(request, "charging_pools", groupId, request)
            request.appendPath("photos")
            request.appendPath("$userId.json")
            request.authorize(accessToken)
            // The call runs on the IO dispatcher; a Unit body means only the status matters on
            // success.
            val data: Unit = withContext(Dispatchers.IO) { client.execute(request) }
            return successOf(data)
        } catch (e: Throwable) {
            // Every exception is recorded before it is classified, including the 401 case.
            recordError(e)
            // Only HTTP errors carry a response to inspect; network or other exceptions are
            // returned as they are.
            if (e !is ResponseException) {
                return failureOf(e)
            }
            // This block turns every outcome into a failure value; nothing escapes to the caller,
            // including a throw from toFailure.
            try {
                val response = e.response
                val error: Throwable = try {
                    // A 401 skips body decoding: AuthFailure is caught just below, so it still
                    // passes through readErrorJson before falling back to toFailure.
                    if (response.status == HttpStatusCode.Unauthorized) {
                        throw AuthFailure
                    }
                    when (isClientError(response.status)) {
                        true -> response.body<Throwable>()
                        // 5xx and other non-client statuses are rethrown so the catch below gets
                        // one path for decoding an error body or mapping to a failure.
                        false -> throw ServerResponseException(response, "")
                    }
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    // Try to decode the error from the response JSON, else fall back to a generic failure
                    val parsed: Throwable? = try {
                        // Any error while reading or decoding the JSON is swallowed here, leaving
                        // null so the fallback below is used instead.
                        readErrorJson(cause)?.let { appJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    // Ends in failureOf(t) via the outer catch when no error body could be
                    // decoded, so a failure is still returned rather than thrown.
                    parsed ?: throw toFailure(cause)
                }
                return failureOf(error)
            } catch (t: Throwable) {
                return failureOf(t)
            }
        }
    }

    override suspend fun updateUserLocale(
        userId: Long,
        update: UserLocaleUpdateRequest,
        token: String
    ): Result<Unit> {
        try {
            val client = httpClient()
            val request = GenericRequest(getApiHost(), HttpMethod.PUT)
            request.appendPath("v2")
            request.appendPath("users")
            request.appendPath("$userId.json")
            request.authorize(token)
            // The typed body is serialized as JSON, so the content type has to match.
            request.contentType = ContentType.JSON
            request.body = HttpBody.Typed(typeInfo<UserLocaleUpdateRequest>(), update)
            val data: Unit = withContext(Dispatchers.IO) { client.execute(request) }
            return Result.success(data)
        } catch (e: Throwable) {
            recordError(e)
            if (e !is ResponseException) {
                return Result.failure(e)
            }
            try {
                val response = e.response
                val error: Throwable = try {
                    // Same 401 handling as in deletePhoto: AuthFailure goes through the catch
                    // below.
                    if (response.status == HttpStatusCode.Unauthorized) {
                        throw AuthFailure
                    }
                    when (isClientError(response.status)) {
                        true -> response.body<Throwable>()
                        false -> throw ServerResponseException(response, "")
                    }
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    // Try to decode the error from the response JSON, else fall back to a generic failure
                    val parsed: Throwable? = try {
                        readErrorJson(cause)?.let { appJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    parsed ?: throw toFailure(cause)
                }
                return Result.failure(error)
            } catch (t: Throwable) {
                return Result.failure(t)
            }
        }
    }
}
