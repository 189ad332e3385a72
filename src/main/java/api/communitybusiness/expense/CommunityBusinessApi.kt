/*
 * Talks to a community-business HTTP service for one user's expense reports, refund status, refund
 * bank account and charge boxes. Each method fills a GenericRequest with path, query, auth header
 * and optional body, then converts it by hand into a Ktor HttpRequestBuilder on the IO dispatcher
 * and executes it with the shared client from HttpClientHolder. A 401 becomes AuthFailure and any
 * other non-2xx status becomes ServerResponseException. Decoding falls back to a JSON payload
 * pulled from the exception, and every outcome except coroutine cancellation comes back as an
 * ApiResult rather than a thrown exception.
 */
package api.communitybusiness.expense

import io.ktor.http.isSuccess
import io.ktor.http.HttpStatusCode
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.addQuery
import app.billy.RequestPreparer.prepare as applyContentTypes
import app.billy.FormEncoder.encode as setFormBody
import errors.mapError as toApiException
import errors.ErrorMapper.map as extractErrorJson
import api.network.HttpMethodMapper.toHeaderName as headerKey
import api.network.HttpMethodMapper.toHttpMethod as toKtorHttpMethod
import api.network.JsonProvider.json as networkJson
import api.network.addPair
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import com.lorravo.multiplatform.api.apis.community_business.entities.ExpenseReportsEntity
import com.lorravo.multiplatform.api.apis.community_business.entities.LanriLiaEntity
import com.lorravo.multiplatform.api.apis.community_business.entities.RefundStateEntity
import com.lorravo.multiplatform.api.apis.community_business.requests.UpdateRefundBankAccountRequest
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import multiplatform.MultiplatformUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The class holds no state of its own: the host is re-read from MultiplatformUtils.settings on
 * every access, and each call builds a fresh request, so calls are independent.
 */
class CommunityBusinessApi : CommunityBusinessEndpoints {

    /**
     * Because this is a getter, MultiplatformUtils.setup must have run before the first request of
     * any method; otherwise the IllegalStateException is thrown before the try block and escapes
     * the caller uncaught, not as an ApiResult.
     */
    private val host: String
        get() = when ((MultiplatformUtils.settings
            ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")).environment) {
            // Only Environment.DEV selects the first host; every other environment value falls
            // through to the second.
            Environment.DEV -> "community-business.service.example"
            else -> "community-business.service-test.example"
        }

    /**
     * The result wraps either the decoded ExpenseReportsEntity or the Throwable produced by the
     * status checks, decoding or error mapping below.
     */
    override suspend fun getExpenseReports(
        offset: Int,
        limit: Int,
        userId: Long,
        token: String
    ): ApiResult<Throwable, ExpenseReportsEntity> {
        // The client is fetched before the try, so a failure inside HttpClientHolder.getClient
        // propagates directly instead of being returned as an error result.
        val client = HttpClientHolder.getClient()

        val request = GenericRequest(host, HttpMethod.GET)

        // The user id is added as a "users" pair before the endpoint segment, so the resource
        // segment follows the user part of the path.
        request.addPair("users", userId)
        request.addPathSegment("expense-reports")
        // Query values are sent as strings; for offset 20 and limit 10 the pairs ("offset", "20")
        // and ("limit", "10") are queued and later appended to the URL parameters in this order.
        request.addQuery(Pair("offset", offset.toString()))
        request.addQuery(Pair("limit", limit.toString()))
        request.addAuthorization(token)

        return try {
            // Request building, execution and body decoding all run inside
            // withContext(Dispatchers.IO); only the final value or the thrown exception leaves
            // this block.
            withContext(Dispatchers.IO) {
                val builder = HttpRequestBuilder()
                // The URL is rebuilt from the GenericRequest fields and always uses HTTPS,
                // whatever the request carries.
                builder.url {
                    host = request.host
                    protocol = URLProtocol.HTTPS
                    appendPathSegments(request.pathSegments)
                    request.queryParameters.forEach { (name, value) -> parameters.append(name, value) }
                }
                builder.method = toKtorHttpMethod(request.method)
                // The same builder is passed twice, once alongside the received content type and
                // once alongside the sent one.
                applyContentTypes(request.contentTypeReceived, builder, request.contentTypeSent, builder)
                // Header names go through headerKey before being set, so the keys stored in
                // GenericRequest are not used as raw header strings.
                request.headers.forEach { (name, value) -> builder.header(headerKey(name), value) }
                // The body branch is chosen by the HttpBody variant; this GET sets no
                // requestContent, so the value GenericRequest starts with decides which branch
                // runs.
                when (val body = request.requestContent) {
                    is HttpBody.TypedBody<*> -> builder.setBody(body.value, body.typeInfo)
                    is HttpBody.FormBody -> setFormBody(
                        Parameters.build { body.fields.forEach { (name, value) -> append(name, value) } },
                        builder,
                        null
                    )
                    is HttpBody.EmptyBody -> builder.setBody(MultiPartFormDataContent(formData { body.parts.forEach { append(it) } }))
                    else -> Unit
                }
                // Executing the statement directly returns the response without any status check
                // of its own, which is why the status is tested by hand next.
                val response = HttpStatement(builder, client).execute()
                try {
                    // Example: status 401 throws AuthFailure, 404 or 500 throws
                    // ServerResponseException, and 200 goes on to decoding; the
                    // ServerResponseException is caught by the catch below.
                    when {
                        response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                        !response.status.isSuccess() -> throw ServerResponseException(response, "")
                    }
                    response.body<ExpenseReportsEntity>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // fall back to the JSON payload of the failure before giving up
                    val decoded = try {
                        // extractErrorJson may yield JSON from the exception; if it does, it is
                        // decoded as the expected entity, and a null or a failed decode both leave
                        // decoded as null.
                        extractErrorJson(e)?.let { networkJson.decodeFromJsonElement<ExpenseReportsEntity>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    // When no fallback entity was recovered, the original exception is mapped and
                    // rethrown so the outer catch turns it into an error result.
                    decoded ?: throw toApiException(e)
                }
            }.successMaybe()
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so coroutine cancellation still propagates instead of
            // being swallowed into an error result by the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            Logger2.logError(e)
            // Any failure that is not a ResponseException, such as a network or mapping error, is
            // logged and returned as the error value as it is.
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            try {
                val response = e.response
                // the error response body is read as the failure itself
                val error = try {
                    // For a ResponseException the stored response is checked again; a non-2xx
                    // status throws here, so the error value usually comes from the JSON fallback
                    // or the mapped exception below.
                    when {
                        response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                        !response.status.isSuccess() -> throw ServerResponseException(response, "")
                    }
                    // Reached only when the response status is 2xx; the body is then deserialized
                    // as the Throwable used as the error value.
                    response.body<Throwable>()
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    val decoded = try {
                        extractErrorJson(cause)?.let { networkJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    decoded ?: throw toApiException(cause)
                }
                error.errorMaybe()
            } catch (failure: Throwable) {
                // Whatever escapes the inner handling, including the mapped exception from
                // toApiException, becomes the error value, so this branch never throws.
                failure.errorMaybe()
            }
        }
    }

    /**
     * Same request, status and fallback pipeline as getExpenseReports, but with no query
     * parameters and decoding to RefundStateEntity.
     */
    override suspend fun getRefundState(
        userId: Long,
        token: String
    ): ApiResult<Throwable, RefundStateEntity> {
        val client = HttpClientHolder.getClient()

        // GET with only the user pair, the refund-status segment and the authorization header; the
        // query loop in the URL block then appends nothing.
        val request = GenericRequest(host, HttpMethod.GET)

        request.addPair("users", userId)
        request.addPathSegment("refund-status")
        request.addAuthorization(token)

        return try {
            withContext(Dispatchers.IO) {
                val builder = HttpRequestBuilder()
                builder.url {
                    host = request.host
                    protocol = URLProtocol.HTTPS
                    appendPathSegments(request.pathSegments)
                    request.queryParameters.forEach { (name, value) -> parameters.append(name, value) }
                }
                builder.method = toKtorHttpMethod(request.method)
                applyContentTypes(request.contentTypeReceived, builder, request.contentTypeSent, builder)
                request.headers.forEach { (name, value) -> builder.header(headerKey(name), value) }
                when (val body = request.requestContent) {
                    is HttpBody.TypedBody<*> -> builder.setBody(body.value, body.typeInfo)
                    is HttpBody.FormBody -> setFormBody(
                        Parameters.build { body.fields.forEach { (name, value) -> append(name, value) } },
                        builder,
                        null
                    )
                    is HttpBody.EmptyBody -> builder.setBody(MultiPartFormDataContent(formData { body.parts.forEach { append(it) } }))
                    else -> Unit
                }
                val response = HttpStatement(builder, client).execute()
                try {
                    when {
                        response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                        !response.status.isSuccess() -> throw ServerResponseException(response, "")
                    }
                    // A 2xx body is decoded straight into RefundStateEntity; a decoding error goes
                    // to the same JSON fallback as the status exceptions.
                    response.body<RefundStateEntity>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // fall back to the JSON payload of the failure before giving up
                    val decoded = try {
                        extractErrorJson(e)?.let { networkJson.decodeFromJsonElement<RefundStateEntity>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    decoded ?: throw toApiException(e)
                }
            }.successMaybe()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.logError(e)
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            try {
                val response = e.response
                // the error response body is read as the failure itself
                val error = try {
                    when {
                        response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                        !response.status.isSuccess() -> throw ServerResponseException(response, "")
                    }
                    response.body<Throwable>()
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    val decoded = try {
                        extractErrorJson(cause)?.let { networkJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    decoded ?: throw toApiException(cause)
                }
                error.errorMaybe()
            } catch (failure: Throwable) {
                failure.errorMaybe()
            }
        }
    }

    /**
     * A PUT that sends the request object as the body; success carries only Unit, since the
     * response body is never read.
     */
    override suspend fun updateRefundBankAccount(
        userId: Long,
        token: String,
        request: UpdateRefundBankAccountRequest
    ): ApiResult<Throwable, Unit> {
        val client = HttpClientHolder.getClient()

        // Named req because the parameter request holds the payload being sent.
        val req = GenericRequest(host, HttpMethod.PUT)

        req.addPair("users", userId)
        req.addPathSegment("refund-bank-account")
        // The explicit typeInfo lets setBody pick the serializer for
        // UpdateRefundBankAccountRequest, and makes the TypedBody branch of the body switch run
        // for this call.
        req.requestContent =
            HttpBody.TypedBody(typeInfo<UpdateRefundBankAccountRequest>(), request)
        // The JSON content type is set before applyContentTypes runs, so it is passed as the sent
        // type when the builder is prepared.
        req.contentTypeSent = ContentType.JSON
        req.addAuthorization(token)

        return try {
            withContext(Dispatchers.IO) {
                val builder = HttpRequestBuilder()
                builder.url {
                    host = req.host
                    protocol = URLProtocol.HTTPS
                    appendPathSegments(req.pathSegments)
                    req.queryParameters.forEach { (name, value) -> parameters.append(name, value) }
                }
                builder.method = toKtorHttpMethod(req.method)
                applyContentTypes(req.contentTypeReceived, builder, req.contentTypeSent, builder)
                req.headers.forEach { (name, value) -> builder.header(headerKey(name), value) }
                when (val body = req.requestContent) {
                    is HttpBody.TypedBody<*> -> builder.setBody(body.value, body.typeInfo)
                    is HttpBody.FormBody -> setFormBody(
                        Parameters.build { body.fields.forEach { (name, value) -> append(name, value) } },
                        builder,
                        null
                    )
                    is HttpBody.EmptyBody -> builder.setBody(MultiPartFormDataContent(formData { body.parts.forEach { append(it) } }))
                    else -> Unit
                }
                val response = HttpStatement(builder, client).execute()
                try {
                    // Only success is tested here: unlike the other methods there is no separate
                    // Unauthorized branch, so a 401 takes the ServerResponseException path.
                    when {
                        !response.status.isSuccess() -> throw ServerResponseException(
                            response,
                            ""
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // No fallback decode is attempted for this endpoint; any status failure is
                    // mapped and rethrown to the outer catch.
                    throw toApiException(e)
                }
            }.successMaybe()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.logError(e)
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            try {
                val response = e.response
                // the error response body is read as the failure itself
                val error = try {
                    when {
                        // The outer handling is the same as in the read methods, so a
                        // ResponseException here can still produce AuthFailure when its stored
                        // status is 401.
                        response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                        !response.status.isSuccess() -> throw ServerResponseException(response, "")
                    }
                    response.body<Throwable>()
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    val decoded = try {
                        extractErrorJson(cause)?.let { networkJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    decoded ?: throw toApiException(cause)
                }
                error.errorMaybe()
            } catch (failure: Throwable) {
                failure.errorMaybe()
            }
        }
    }

    /**
     * Same pipeline as the other reads, with the 2xx body decoded as a paginated page of
     * LanriLiaEntity items.
     */
    override suspend fun getChargeBoxes(
        userId: Long,
        token: String
    ): ApiResult<Throwable, PaginatedContentEntity<LanriLiaEntity>> {
        val client = HttpClientHolder.getClient()

        val request = GenericRequest(host, HttpMethod.GET)

        request.addPair("users", userId)
        // No offset or limit query is added, so the page returned is whatever the service sends
        // for a bare request.
        request.addPathSegment("chargeboxes")
        request.addAuthorization(token)

        return try {
            withContext(Dispatchers.IO) {
                val builder = HttpRequestBuilder()
                builder.url {
                    host = request.host
                    protocol = URLProtocol.HTTPS
                    appendPathSegments(request.pathSegments)
                    request.queryParameters.forEach { (name, value) -> parameters.append(name, value) }
                }
                builder.method = toKtorHttpMethod(request.method)
                applyContentTypes(request.contentTypeReceived, builder, request.contentTypeSent, builder)
                request.headers.forEach { (name, value) -> builder.header(headerKey(name), value) }
                when (val body = request.requestContent) {
                    is HttpBody.TypedBody<*> -> builder.setBody(body.value, body.typeInfo)
                    is HttpBody.FormBody -> setFormBody(
                        Parameters.build { body.fields.forEach { (name, value) -> append(name, value) } },
                        builder,
                        null
                    )
                    is HttpBody.EmptyBody -> builder.setBody(MultiPartFormDataContent(formData { body.parts.forEach { append(it) } }))
                    else -> Unit
                }
                val response = HttpStatement(builder, client).execute()
                try {
                    when {
                        response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                        !response.status.isSuccess() -> throw ServerResponseException(response, "")
                    }
                    // The generic type is given in full so that body() can resolve the nested
                    // LanriLiaEntity serializer.
                    response.body<PaginatedContentEntity<LanriLiaEntity>>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // fall back to the JSON payload of the failure before giving up
                    val decoded = try {
                        // The fallback decode names the same full generic type as the success
                        // path, so a recovered payload must match the paginated shape to count as
                        // a success.
                        extractErrorJson(e)?.let {
                            networkJson.decodeFromJsonElement<PaginatedContentEntity<LanriLiaEntity>>(it)
                        }
                    } catch (ignored: Exception) {
                        null
                    }
                    decoded ?: throw toApiException(e)
                }
            }.successMaybe()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.logError(e)
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            try {
                val response = e.response
                // the error response body is read as the failure itself
                val error = try {
                    when {
                        response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                        !response.status.isSuccess() -> throw ServerResponseException(response, "")
                    }
                    response.body<Throwable>()
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    val decoded = try {
                        extractErrorJson(cause)?.let { networkJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    decoded ?: throw toApiException(cause)
                }
                // The recovered Throwable is returned as the error value, with the paginated type
                // only fixing the success side of the result.
                error.errorMaybe()
            } catch (failure: Throwable) {
                failure.errorMaybe()
            }
        }
    }
}
