package app.legacy

import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.addQuery
import api.network.executeJson
import app.errors.ErrorMapper
import app.http.isServerError
import errors.ErrorReporter
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import com.lorravo.multiplatform.api.apis.legacy.requests.UpdateUserRequest
import com.lorravo.multiplatform.api.entities.ResponseEntity
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement

/*
 * Legacy API calls, including how their failures are turned into results.
 */
class UserApiImpl : UserApi {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchCount(
        id: Long,
        authToken: String
    ): ApiResult<Throwable, Int> {
        val client = HttpClientHolder.client
        val request = GenericRequest(getApiHost(), HttpMethod.GET).apply {
            addPathSegment("v2")
            addPathSegment("contributions.json")
            addQuery("user" to id.toString())
            addQuery("count" to "true")
            addAuthorization(authToken)
        }

        val result: ApiResult<Throwable, ResponseEntity<Int>> = try {
            // The request runs on the IO dispatcher; the caller's context is restored for the
            // result handling.
            successMaybe(withContext(Dispatchers.IO) {
                request.executeJson<ResponseEntity<Int>>(client)
            })
        } catch (error: Throwable) {
            // Every failure is logged before classification, so response errors are logged once
            // here and may be printed again below.
            Logger2.logError(error)
            if (error is ResponseException) {
                try {
                    val apiError: Throwable = try {
                        when {
                            // A 401 is thrown here so the catch below turns it into a failure
                            // carrying AuthFailure rather than a decoded body.
                            error.response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                            // Only 5xx responses have their body read as the error; any other
                            // status falls to the ServerResponseException branch and then to the
                            // mapping below.
                            error.response.status.isServerError -> error.response.call.body<Throwable>()
                            else -> throw ServerResponseException(error.response, "")
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                        // Try to decode the error from its JSON form, otherwise throw the reported error
                        val decodedError: Throwable? = try {
                            // Decoding errors are swallowed so that an unmappable error falls
                            // through to the reporter instead of escaping.
                            ErrorMapper.mapError(error)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (decodingError: Exception) {
                            null
                        }
                        // Failures thrown here, including the reported error, are caught by the
                        // outer catch and still end as a failure result; this call never throws
                        // from this block.
                        decodedError ?: throw ErrorReporter.report(error)
                    }
                    apiError.errorMaybe()
                } catch (failure: Throwable) {
                    failure.errorMaybe()
                }
            } else {
                // Errors without an HTTP response, such as connection failures, are returned as
                // failures unchanged.
                error.errorMaybe()
            }
        }

        // Unwrap the count from the response entity
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.data.count)
        }
    }


    @Suppress("TooGenericExceptionCaught")
    override suspend fun updateUser(
        id: Long,
        request: UpdateUserRequest,
        authToken: String
    ): ApiResult<Throwable, Unit> {
        val client = HttpClientHolder.client
        val userRequest = GenericRequest(getApiHost(), HttpMethod.PUT).apply {
            addPathSegment("v2")
            addPathSegment("users")
            addPathSegment("$id.json")
            addAuthorization(authToken)
            contentTypeSent = ContentType.JSON
            // The body is serialized as JSON using the UpdateUserRequest type info, matching the
            // content type set above.
            requestContent = HttpBody.Typed(typeInfo<UpdateUserRequest>(), request)
        }

        return try {
            successMaybe(withContext(Dispatchers.IO) {
                userRequest.executeJson<Unit>(client)
            })
        } catch (error: Throwable) {
            Logger2.logError(error)
            if (error is ResponseException) {
                try {
                    val apiError: Throwable = try {
                        when {
                            // Same status handling as fetchCount: 401 becomes AuthFailure, 5xx
                            // bodies are decoded, anything else goes through the mapper.
                            error.response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                            error.response.status.isServerError -> error.response.call.body<Throwable>()
                            else -> throw ServerResponseException(error.response, "")
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                        // Try to decode the error from its JSON form, otherwise throw the reported error
                        val decodedError: Throwable? = try {
                            ErrorMapper.mapError(error)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (decodingError: Exception) {
                            null
                        }
                        decodedError ?: throw ErrorReporter.report(error)
                    }
                    apiError.errorMaybe()
                } catch (failure: Throwable) {
                    failure.errorMaybe()
                }
            } else {
                error.errorMaybe()
            }
        }
    }


}
