/*
 * Implements two user endpoints of a remote HTTP API on the shared client: one reads a count for a
 * user, the other posts a registration. Each method builds a GenericRequest on getApiHost(), runs
 * it on Dispatchers.IO and passes any exception through the same cascade. Errors without an HTTP
 * response pass through unchanged, and client-error bodies are decoded into a Throwable. Anything
 * else falls back to error JSON from ErrorMapper or to ErrorReporter. The methods differ in
 * request shape and result wrapper: ApiResult versus Kotlin's Result.
 */
package legacy

import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequest
import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequestEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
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
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addCacheControl
import api.network.addPathSegment
import api.network.addQuery
import api.network.execute
import api.network.HttpClientHolder.getClient as httpClient
import network.json
import reporting.ErrorReporter
import app.result.ApiResult
import app.result.AuthFailure
import result.Logger
import result.failure
import result.success
import status.isClientError
import java.util.Locale

/**
 * Holds no state; each call fetches the client from HttpClientHolder, so calls are independent of
 * each other.
 */
class LegacyAPI : UserApi {

    override suspend fun getPhotoNumber(
        userId: Long,
        token: String
    ): ApiResult<Throwable, Int> {
        val client = httpClient()
        // Segments are appended in call order; for example, userId 42 yields
        // v2/users/42/charging_pool_photos.json.
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("users")
        request.addPathSegment(userId.toString())
        request.addPathSegment("charging_pool_photos.json")
        request.addQuery("state" to "2")
        request.addQuery("count" to "true")
        request.addAuthorization(token)
        // Typed as ResponseEntity<Int> so both branches share one type; the Int is unwrapped only
        // once success is known.
        val result: ApiResult<Throwable, ResponseEntity<Int>> = try {
            success(withContext(Dispatchers.IO) { client.execute<ResponseEntity<Int>>(request) })
        } catch (e: Throwable) {
            Logger.log(e)
            // Only ResponseException carries a response to inspect; other errors, such as
            // connection failures, become the failure as they are.
            if (e !is ResponseException) {
                failure(e)
            } else {
                try {
                    val response = e.response
                    val error: Throwable = try {
                        // 401 is reported as an authentication failure
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        }
                        when (response.status.isClientError()) {
                            true -> response.body<Throwable>()
                            // A status for which isClientError() is false is turned into a
                            // ServerResponseException so that the catch below handles it on the
                            // same fallback path as decoding errors.
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Falls back to the error JSON carried by the exception, else to a reported error
                        val parsed: Throwable? = try {
                            ErrorMapper.errorJson(exception)?.let { json.decodeFromJsonElement<Throwable>(it) }
                        } catch (parseException: Exception) {
                            null
                        }
                        // When neither mapping yields a Throwable, the reported exception is
                        // thrown here and caught by the outer catch, which returns it as the
                        // failure.
                        parsed ?: throw ErrorReporter.report(exception)
                    }
                    failure(error)
                } catch (t: Throwable) {
                    failure(t)
                }
            }
        }
        // A success converts result.value.response.value with toInt(); a failure is rebuilt
        // because the value type changes from ResponseEntity<Int> to Int.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value.response.value.toInt())
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun createAuthenticatedToken(
        registerRequest: RegisterRequest,
        uuid: String
    ): Result<Unit> {
        val client = httpClient()
        val request = GenericRequest(getApiHost(), HttpMethod.POST)
        request.addPathSegment("v2")
        request.addPathSegment("users.json")
        request.addAuthorization(uuid)
        request.addCacheControl()
        // Locale and country come from the device default at call time, not from registerRequest;
        // a default of en_US sends "en" and "US".
        val entity = RegisterRequestEntity(
            countryId = registerRequest.countryId,
            username = registerRequest.username,
            email = registerRequest.email,
            password = registerRequest.password,
            locale = Locale.getDefault().language,
            country_code = Locale.getDefault().country
        )
        request.contentType = ContentType.JSON
        // typeInfo keeps the generic type so the client can serialize the entity as
        // RegisterRequestEntity under the JSON content type.
        request.body = HttpBody.Typed(typeInfo<RegisterRequestEntity>(), entity)
        return try {
            // The body is requested as Unit, so a success carries no data.
            val data = withContext(Dispatchers.IO) { client.execute<Unit>(request) }
            Result.success(data)
        } catch (e: Throwable) {
            Logger.log(e)
            // Mirrors getPhotoNumber's cascade but wraps the outcome in Kotlin's Result.
            if (e !is ResponseException) {
                Result.failure(e)
            } else {
                try {
                    val response = e.response
                    val error: Throwable = try {
                        // 401 is reported as an authentication failure
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        }
                        when (response.status.isClientError()) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Falls back to the error JSON carried by the exception, else to a reported error
                        val parsed: Throwable? = try {
                            ErrorMapper.errorJson(exception)?.let { json.decodeFromJsonElement<Throwable>(it) }
                        } catch (parseException: Exception) {
                            null
                        }
                        parsed ?: throw ErrorReporter.report(exception)
                    }
                    Result.failure(error)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
            }
        }
    }
}
